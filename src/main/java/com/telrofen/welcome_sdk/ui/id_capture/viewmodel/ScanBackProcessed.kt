package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that transitions the UI state to "Scan back processed".
 */
internal object ScanBackProcessed : Function1<CaptureUiState, CaptureUiState> {

    /**
     * This function transitions the UI state to "Scan back processed".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    fun scanBackProcessed(state: CaptureUiState): CaptureUiState {
        // This is the back-side counterpart of ScanFrontProcessed. The object holds no state, so
        // its single instance can be reused for every event.
        return CaptureUiState.Companion.SuccessfullyProcessedScanBack(state)
    }

    /**
     * This function transitions the UI state to "Scan back processed".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return scanBackProcessed(state)
    }
}
