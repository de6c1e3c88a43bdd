package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that updates a [CaptureUiState] object to indicate that a photo is being taken and the flash is being used.
 */
internal object TakingPhotoFlash : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Updates a [CaptureUiState] object to indicate that a photo is being taken and the flash is being used.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    fun takingPhotoFlash(state: CaptureUiState): CaptureUiState {
        // This object carries no settings, so the result depends only on the state passed in.
        return CaptureUiState.Companion.TakingPhotoFlash(state)
    }

    /**
     * Updates a [CaptureUiState] object to indicate that a photo is being taken and the flash is being used.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return takingPhotoFlash(state)
    }
}
