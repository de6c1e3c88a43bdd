/*
 * Singleton callback with an empty body; HelpDialogContent passes it as IdCaptureHelpDialog's
 * third argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object ResetStateAction : () -> Unit {
    override fun invoke() {
    }
}
