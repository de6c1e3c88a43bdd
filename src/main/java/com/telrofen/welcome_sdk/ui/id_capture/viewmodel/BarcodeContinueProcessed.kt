package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that processes a [CaptureUiState] object to indicate that a barcode has been scanned successfully.
 */
internal object BarcodeContinueProcessed : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Processes a [CaptureUiState] object to indicate that a barcode has been scanned successfully.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    fun barcodeContinueProcessed(state: CaptureUiState): CaptureUiState {
        // This is the barcode counterpart of ContinueProcessed. It builds
        // SuccessfullyProcessedBarcodeContinue rather than SuccessfullyProcessedContinue, so the
        // two flows end in separate states.
        return CaptureUiState.Companion.SuccessfullyProcessedBarcodeContinue(state)
    }
    /**
     * Processes a [CaptureUiState] object to indicate that a barcode has been scanned successfully.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return barcodeContinueProcessed(state)
    }
}
