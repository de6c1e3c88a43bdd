/*
 * Shows a help button and a close button stacked in one Box, both with no-op clicks.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

internal val lambda3: @Composable () -> Unit = {
    Box {
        IncodeHelpButton(
            onClick = {}
        )
        // Later Box children draw on top, so this covers any overlap.
        IncodeCloseButton(
            onClick = {}
        )
    }
}
