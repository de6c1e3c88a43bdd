package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

/**
 * Transition action to move to error state.
 *
 * Maps the SDK exception, together with the repository's remaining attempts
 * and retry flag, to [SelfieScanUiState.Error].
 */
internal class ToErrorState(
    private val exception: IncodeException,
    private val viewModel: SelfieCaptureViewModel,
) : (SelfieScanUiState) -> SelfieScanUiState {
    /**
     * Attempts remaining and the retry flag are read when the transition runs, not when this
     * action is built, so they reflect the repository's current values.
     */
    override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
        return SelfieScanUiState.Error(
            state,
            SelfieScanUiState.ErrorModel.map(
                exception,
                viewModel.selfieCaptureRepository.attemptsRemaining(),
                viewModel.selfieCaptureRepository.canRetry(),
            )
        )
    }
}
