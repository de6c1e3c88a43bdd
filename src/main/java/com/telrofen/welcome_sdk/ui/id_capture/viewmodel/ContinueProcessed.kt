package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that transitions the UI state to "Continue processed".
 */
internal object ContinueProcessed : Function1<CaptureUiState, CaptureUiState> {

    /**
     * This function transitions the UI state to "Continue processed".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    fun continueProcessed(state: CaptureUiState): CaptureUiState {
        // ContinueDone builds this same transition, so the two objects give identical states for
        // the same input.
        return CaptureUiState.Companion.SuccessfullyProcessedContinue(state)
    }

    /**
     * This function transitions the UI state to "Continue processed".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return continueProcessed(state)
    }
}
