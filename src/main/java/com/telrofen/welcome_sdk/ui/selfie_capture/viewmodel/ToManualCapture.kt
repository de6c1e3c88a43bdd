/*
 * Switches the selfie scan to manual capture by wrapping the given state in a ManualCapture state.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action to move to manual capture state.
 */
internal class ToManualCapture : (SelfieScanUiState) -> SelfieScanUiState {
    companion object {
        /**
         * The action holds no state, so one shared instance serves every caller.
         */
        val instance = ToManualCapture()
    }

    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.ManualCapture(state)
    }
}
