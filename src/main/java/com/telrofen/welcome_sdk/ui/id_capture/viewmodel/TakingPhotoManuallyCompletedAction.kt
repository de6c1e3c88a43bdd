/*
 * State transition that moves to TakingPhotoManuallyCompleted, passing the current capture state
 * into the new state's constructor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakingPhotoManuallyCompletedAction : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState) = takingPhotoManuallyCompleted(state)

    private fun takingPhotoManuallyCompleted(state: CaptureUiState) =
        CaptureUiState.TakingPhotoManuallyCompleted(state)

}
