/*
 * Maps the current UI state into Init, wrapping it and rebuilding the capture frame spec from the
 * view model's documentType while keeping the old spec's vertical value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

class InitStateMapper(private val viewModel: IdCaptureViewModel) : Lambda<CaptureUiState>(1), (CaptureUiState)  -> CaptureUiState {
    private fun setState(state: CaptureUiState) =
        CaptureUiState.Init(state,
            CaptureUiState.CaptureFrameSpec.from(viewModel.documentType, state.captureFrameSpec.vertical)
        )

    override fun invoke(state: CaptureUiState) = setState(state)
}
