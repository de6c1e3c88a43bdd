package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that changes the UI state to indicate that the front of a document has been successfully scanned.
 */
internal object ScanFrontDone : Function1<CaptureUiState, CaptureUiState> {

    /**
     * This function changes the UI state to indicate that the front of a document has been successfully scanned.
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    fun scanFrontDone(state: CaptureUiState): CaptureUiState {
        // This is the same transition as ScanFrontProcessed. Despite its name, this object does
        // not produce a distinct "done" state.
        return CaptureUiState.Companion.SuccessfullyProcessedScanFront(state)
    }

    /**
     * This function changes the UI state to indicate that the front of a document has been successfully scanned.
     *
     * @param state The current UI state.
     * @return The new UI state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
       return scanFrontDone(state)
    }
}
