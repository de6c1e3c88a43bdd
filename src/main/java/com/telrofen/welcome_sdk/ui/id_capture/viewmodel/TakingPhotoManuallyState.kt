/*
 * Stateless mapper, shared as one object, that wraps the given UI state in TakingPhotoManually and
 * adds nothing else.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object TakingPhotoManuallyState : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private fun setState(state: CaptureUiState) = CaptureUiState.TakingPhotoManually(state)

    override fun invoke(state: CaptureUiState) = setState(state)
}
