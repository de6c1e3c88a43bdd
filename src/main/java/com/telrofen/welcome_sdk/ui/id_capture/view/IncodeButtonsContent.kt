package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal class IncodeButtonsContent {
    // Help and close buttons stacked in a box, both with no-op actions
    @Composable
    fun renderButtons() {
        // Box overlays its children, so the close button draws above the help button.
        Box {
            IncodeHelpButton(onClick = IncodeHelpAction)
            IncodeCloseButton(onClick = IncodeCloseAction)
        }
    }
}
