/*
 * Empty singleton callback, handed to IncodeHelpButton as onClick by IncodeButtonsAltContent;
 * calling it has no effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object IncodeHelpResetAction : () -> Unit {
    override fun invoke() {
    }
}
