package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * This class represents a function that updates a [CaptureUiState] object to indicate that a document is being analyzed.
 *
 * @param layerRef A graphics value passed on to the analyzing-document state.
 * @param isAnalyzing A boolean indicating whether the document is currently being analyzed.
 */
internal class ShowAnalyzingDocument(
    private val layerRef: ImageBitmap,
    private val isAnalyzing: Boolean
) : Function1<CaptureUiState, CaptureUiState> {
    /**
     * Updates a [CaptureUiState] object to indicate that a document is being analyzed.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object in the analyzing-document state.
     */
    fun showAnalyzingDocument(state: CaptureUiState): CaptureUiState {
        // The first parameter of the transition keeps its default value.
        return with(CaptureUiState.Companion) {
            // The transition is an extension declared in the companion, so with() is needed to
            // bring it into scope. layerRef is handed on unchanged.
            state.AnalyzingDocument(
                layerRef = layerRef,
                isAnalyzing = isAnalyzing
            )
        }
    }

    /**
     * Invokes the `showAnalyzingDocument` function to update the [CaptureUiState] object.
     *
     * @param state The current [CaptureUiState] object.
     * @return A new [CaptureUiState] object in the analyzing-document state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Both entry points apply the same layerRef and isAnalyzing, captured at construction, so
        // one instance always gives the same transition.
        return showAnalyzingDocument(state)
    }
}
