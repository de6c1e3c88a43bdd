package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class is responsible for handling the [CaptureUiState] when the Barcode Scan Front is processed.
 */
internal object BarcodeScanFrontProcessed : Function1<CaptureUiState, CaptureUiState> {

    /**
     * This function is called when the Barcode Scan Front is processed.
     *
     * @param state The current [CaptureUiState] of the capture user interface.
     * @return A new [CaptureUiState] that indicates that the Barcode Scan Front has been processed successfully.
     */
    fun barcodeScanFrontProcessed(state: CaptureUiState): CaptureUiState {
        // Barcode flows use their own transition here. It is distinct from
        // SuccessfullyProcessedScanFront, which ScanFrontProcessed uses.
        return CaptureUiState.Companion.SuccessfullyProcessedBarcodeScanFront(state)
    }

    /**
     * This function is called when the Barcode Scan Front is processed.
     *
     * @param state The current [CaptureUiState] of the capture user interface.
     * @return A new [CaptureUiState] that indicates that the Barcode Scan Front has been processed successfully.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // As a stateless object, one shared instance serves every call.
        return barcodeScanFrontProcessed(state)
    }
}
