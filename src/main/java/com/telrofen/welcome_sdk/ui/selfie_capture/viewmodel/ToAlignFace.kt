package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action to move to face alignment feedback state.
 */
internal class ToAlignFace : (SelfieScanUiState) -> SelfieScanUiState {
    companion object {
        val instance = ToAlignFace()
    }

    /**
     * Applies from any state; the current state is handed to the align-face feedback state.
     */
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.FeedbackAlignFace(state)
    }
}
