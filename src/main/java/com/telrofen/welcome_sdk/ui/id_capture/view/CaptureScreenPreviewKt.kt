/*
 * Renders CaptureScreenContent for a supplied CaptureUiState with document selection ignored, so
 * the screen can be previewed in any given state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

@Composable
private fun PreviewCaptureScreen(state: CaptureUiState) {
    CaptureScreenContent(
        state = state,
        onDocumentSelected = {},
        mockView = View(LocalContext.current)
    )
}
