package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that updates a [CaptureUiState] object to indicate that a photo has been taken manually.
 */
internal object TakePhotoManually : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Updates a [CaptureUiState] object to indicate that a photo has been taken manually.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    fun takePhotoManually(state: CaptureUiState): CaptureUiState {
        // This object holds no fields, so the result depends only on the given state.
        return CaptureUiState.Companion.TakePhotoManually(state)
    }

    /**
     * Updates a [CaptureUiState] object to indicate that a photo has been taken manually.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return takePhotoManually(state)
    }
}
