/*
 * Moves the selfie scan into the processing state by wrapping whatever state was current.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action to move to processing state.
 */
internal class ToProcessing : (SelfieScanUiState) -> SelfieScanUiState {
    companion object {
        /**
         * The action holds no state, so one shared instance serves every caller.
         */
        val instance = ToProcessing()
    }

    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.Processing(state)
    }
}
