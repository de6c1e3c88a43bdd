package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

internal class HelpDialogContent {
    // Help dialog wired to no-op callbacks
    @Composable
    fun renderHelpDialog() {
        // Arguments are positional, so swapping ClearStateAction and ResetStateAction swaps their
        // roles.
        IdCaptureHelpDialog(ClearStateAction, {}, ResetStateAction)
    }
}
