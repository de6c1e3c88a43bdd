/*
 * Empty singleton callback, given to IncodeHelpButton as onClick in IncodeButtonsContent; invoking
 * it does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object IncodeHelpAction : () -> Unit {
    override fun invoke() {
    }
}
