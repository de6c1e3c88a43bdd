/*
 * Singleton zero-argument callback with an empty body; HelpDialogContent passes it first to
 * IdCaptureHelpDialog.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object ClearStateAction : () -> Unit {
    override fun invoke() {
    }
}
