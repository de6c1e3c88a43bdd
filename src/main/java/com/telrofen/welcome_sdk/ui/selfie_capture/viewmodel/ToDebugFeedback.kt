package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action to move to debug feedback state.
 *
 * Shows the given bitmap in the debug feedback state.
 */
internal class ToDebugFeedback(
    private val bitmap: Bitmap,
) : (SelfieScanUiState) -> SelfieScanUiState {
    /**
     * No shared instance here, since each action carries its own bitmap to show.
     */
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.FeedbackDebug(state, "", bitmap)
    }
}
