package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * @suppress This class is internal and should not be used by the public API.
 */
internal object ScanFrontProcessed : Function1<CaptureUiState, CaptureUiState> {
    /**
     * This function transitions the UI state to the successfully processed scan front state.
     *
     * @param state The current UI state.
     *
     * @return The new UI state.
     */
    fun scanFrontProcessed(state: CaptureUiState): CaptureUiState {
       // ScanFrontDone builds this same transition, so the two objects give identical states for
       // the same input.
       return CaptureUiState.Companion.SuccessfullyProcessedScanFront(state)
    }

    /**
     * This function is called when the scan front processed event is received.
     *
     * @param state The current UI state.
     *
     * @return The new UI state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {return scanFrontProcessed(state)}
}
