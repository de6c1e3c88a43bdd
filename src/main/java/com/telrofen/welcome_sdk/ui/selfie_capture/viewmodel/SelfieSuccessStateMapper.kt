package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Maps a [SelfieScanUiState] to its success variant.
 */
internal object SelfieSuccessStateMapper : (SelfieScanUiState) -> SelfieScanUiState {

    /**
     * Converts a [SelfieScanUiState] into its success variant.
     *
     * @param state The selfie scan state to map.
     * @return The success UI state.
     */
    override operator fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        // Wraps whatever variant is passed, keeping it inside Success; this stateless object can
        // be shared.
        return SelfieScanUiState.Success(state)
    }
}
