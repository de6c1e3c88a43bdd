/*
 * Maps the current capture UI state into a HelpScreen that wraps it; the second argument is true
 * exactly when isManualCapture is false.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal class HelpScreenState(private val viewModel: IdCaptureViewModel) : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private fun setState(state: CaptureUiState) = CaptureUiState.HelpScreen(state, viewModel.isManualCapture.not())
    override fun invoke(state: CaptureUiState) = setState(state)
}
