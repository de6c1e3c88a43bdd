/*
 * Renders the capture screen in its photo review state by building a CaptureUiState.ReviewPhoto
 * and passing it to CaptureScreenContent, with ReviewPhotoPreviewHandler receiving events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ReviewPhotoPreview : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderReviewPhoto()
    }

    @Composable
    private fun renderReviewPhoto() {
        // The bitmap and the boolean are passed by position after the named previousState, so
        // their order must match the ReviewPhoto constructor.
        val state = CaptureUiState.ReviewPhoto(
            previousState = CaptureUiState.default(),
            ImageBitmap(1, 1),
            true,
        )
        CaptureScreenContent(
            state = state,
            captureUIConfigs = CaptureUIConfigs(skipStart = true),
            onUiEvent = ReviewPhotoPreviewHandler,
            mediaView = View(LocalContext.current),
        )
    }
}
