/*
 * Builds a function that turns the current capture UI state into a review state showing the
 * captured image.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private class ReviewPhotoUpdate(
        private val image: ImageBitmap,
        private val holder: CaptureResultHolder) :
        (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState =
            CaptureUiState.Companion.ReviewPhoto(
                    state,
                    image,
                    holder.isManualCaptureAndCandidateNotDetected()
            )
}
