/*
 * Renders IdCaptureHelpDialog with the three no-op callback objects and true as its last argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

object HelpDialogContentLambda{
    @Composable
    fun HelpDialogContent() {
        IdCaptureHelpDialog(
            HelpDialogStateCheck,
            HelpDialogStateAdvance,
            HelpDialogAdvance,
            true
        )
    }
}
