/*
 * Stateless singleton function that wraps any incoming state as the argument of a new
 * AnalyzingBarcode state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Maps a state to [CaptureUiState.AnalyzingBarcode].
 */
internal object AnalyzingBarcodeStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(
        state: CaptureUiState,
    ) = CaptureUiState.AnalyzingBarcode(state)
}
