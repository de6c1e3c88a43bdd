package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Object that represents a function that sets the alpha of the analyzing document in a [CaptureUiState] to 1.
 */
internal object ClearAnalyzingDocument : Function1<CaptureUiState, CaptureUiState> {
    /**
     * Sets the alpha of the analyzing document in a [CaptureUiState] to 1.
     *
     * @param state The [CaptureUiState] to update.
     * @return The new [CaptureUiState].
     */
    fun clearAnalyzingDocument(state: CaptureUiState): CaptureUiState {
        // Alpha 1 is full opacity, which undoes any fade set by UpdateAnalyzingElement. When there
        // is no analyzing model, the state keeps null rather than gaining one.
        return state.copy(
            analyzingDocumentModel = state.analyzingDocumentModel?.copy(alpha = 1f)
        )
    }
    /**
     * Invokes the [clearAnalyzingDocument] function.
     *
     * @param state The [CaptureUiState] to update.
     * @return The new [CaptureUiState].
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return clearAnalyzingDocument(state)
    }
}
