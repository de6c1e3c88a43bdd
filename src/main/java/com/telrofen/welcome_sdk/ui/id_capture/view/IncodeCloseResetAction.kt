/*
 * Empty singleton callback, supplied to IncodeCloseButton as onClick by IncodeButtonsAltContent;
 * invoking it does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object IncodeCloseResetAction : () -> Unit {
    override fun invoke() {
    }
}
