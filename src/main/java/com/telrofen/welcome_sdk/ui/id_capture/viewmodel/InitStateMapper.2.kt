/*
 * Stateless singleton function that wraps any incoming state as the argument of a new Init state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Maps a state to [CaptureUiState.Init].
 */
internal object InitStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = CaptureUiState.Init(state)
}
