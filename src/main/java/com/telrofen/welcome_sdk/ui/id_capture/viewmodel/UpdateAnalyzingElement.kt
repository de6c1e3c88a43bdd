package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * This class represents a function that updates the alpha of the analyzing document model with the current value of [elementRef].
 *
 * @param elementRef A reference to a float value that holds the alpha.
 */
class UpdateAnalyzingElement(private val elementRef: Ref.FloatRef) : (CaptureUiState) -> CaptureUiState {

    /**
     * Updates the alpha of the analyzing document model with the current value of [elementRef].
     *
     * @param state The current [CaptureUiState].
     * @return A new [CaptureUiState] with the updated analyzing document model.
     */
    fun updateAnalyzingElement(state: CaptureUiState): CaptureUiState {
        // The ref is read on each call, not at construction, so later writes to it show up in the
        // next update. A null model stays null.
        return state.copy(
            analyzingDocumentModel = state.analyzingDocumentModel?.copy(
                alpha = elementRef.element
            )
        )
    }

    /**
     * Invokes the function that updates the alpha of the analyzing document model.
     *
     * @param state The current [CaptureUiState].
     * @return A new [CaptureUiState] with the updated analyzing document model.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return updateAnalyzingElement(state)
    }

    /**
     * Generates the next random ID.
     *
     * @return A new random ID.
     */
    companion object {
        private var callCount = 0
        private var randomId: Int = 0
        fun nextRandomId(): Int {
            // callCount starts at 0, so the first call draws a value. That value is reused until
            // callCount reaches 8371231, so calls 1 to 8371231 all return one ID.
            if (callCount++ % 8371231 == 0) {
                // The result lies in the range 0 to 430394571.
                randomId = Random().nextInt(430394572)
            }
            return randomId
        }
    }

}
