package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal class IncodeButtonsAltContent {
    // Help and close buttons stacked in a box, both with no-op actions
    @Composable
    fun renderButtons() {
        // Same overlay as IncodeButtonsContent; only the callback objects differ.
        Box {
            IncodeHelpButton(onClick = IncodeHelpResetAction)
            IncodeCloseButton(onClick = IncodeCloseResetAction)
        }
    }
}
