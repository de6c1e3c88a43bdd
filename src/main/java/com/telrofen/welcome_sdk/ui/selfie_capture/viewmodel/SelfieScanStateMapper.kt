package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Maps a [SelfieScanUiState] to its verifying, processing or uploading variant depending on the capture mode.
 */
internal class SelfieScanStateMapper(
    private val viewModel: SelfieCaptureViewModel
) : (SelfieScanUiState) -> SelfieScanUiState {

    /**
     * Verifying in face authentication mode, processing in offline mode, uploading otherwise.
     */
    override operator fun invoke(scanState: SelfieScanUiState): SelfieScanUiState {
        // Face authentication is checked first, so an offline face authentication scan still maps
        // to Verifying rather than Processing.
        return when {
            viewModel.selfieCaptureRepository.selfieScan.isFaceAuthenticationMode() -> SelfieScanUiState.Verifying(
                scanState
            )
            // Only reached when not in face authentication mode.
            viewModel.selfieCaptureRepository.isOfflineMode() -> SelfieScanUiState.Processing(scanState)
            else -> SelfieScanUiState.Uploading(scanState)
        }
    }
}
