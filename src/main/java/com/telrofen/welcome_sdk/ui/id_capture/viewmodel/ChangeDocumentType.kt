package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that changes the document type of a given [CaptureUiState] to the specified [documentType].
 *
 * @param documentType The new document type to be set.
 */
internal class ChangeDocumentType(private val documentType: DocumentType) : Function1<CaptureUiState, CaptureUiState> {

    /**
     * Changes the document type of the given [CaptureUiState] to the specified [documentType].
     *
     * @param state The current [CaptureUiState].
     * @return A new [CaptureUiState] with the updated document type.
     */
    fun changeDocumentType(state: CaptureUiState): CaptureUiState {
        // The type is fixed when this instance is built, so every call applies the same type. The
        // whole prior state is passed to the companion transition, not just one field.
        return CaptureUiState.Companion.ChangeDocumentType(state, documentType)
    }

    /**
     * Invokes the function that changes the document type of the given [CaptureUiState] to the specified [documentType].
     *
     * @param state The current [CaptureUiState].
     * @return A new [CaptureUiState] with the updated document type.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Calling the instance as a function and calling changeDocumentType give the same result.
        return changeDocumentType(state)
    }
}
