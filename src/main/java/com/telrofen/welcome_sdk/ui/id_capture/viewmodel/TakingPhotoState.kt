/*
 * Maps the current UI state into TakingPhoto with the takingIndex fixed at construction, so each
 * index needs its own instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal class TakingPhotoState(private val takingIndex: Int) : Lambda<CaptureUiState>(1),
    (CaptureUiState) -> CaptureUiState {
    private fun setState(state: CaptureUiState) = CaptureUiState.TakingPhoto(state, takingIndex)

    override fun invoke(state: CaptureUiState) = setState(state)
}
