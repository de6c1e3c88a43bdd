/*
 * Renders IdCaptureHelpDialog with its back, next and close callbacks bound to the empty
 * HelpDialog action objects.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal object HelpDialogPreview : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderHelpDialog()
    }

    @Composable
    private fun renderHelpDialog() {
        // onCloseClick is bound to HelpDialogSkipAction.
        IdCaptureHelpDialog(
            onBackClick = HelpDialogBackAction,
            onNextClick = HelpDialogNextAction,
            onCloseClick = HelpDialogSkipAction,
        )
    }
}
