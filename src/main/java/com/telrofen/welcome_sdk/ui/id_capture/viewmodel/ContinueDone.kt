package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that transitions the UI state to "Continue done".
 */
internal object ContinueDone : Function1<CaptureUiState, CaptureUiState> {

    /**
     * This function transitions the UI state to "Continue done".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    fun continueDone(state: CaptureUiState): CaptureUiState {
        // This is the same transition as ContinueProcessed. No separate "done" state is produced.
        return CaptureUiState.Companion.SuccessfullyProcessedContinue(state)
    }

    /**
     * This function transitions the UI state to "Continue done".
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {return continueDone(state)}
}
