package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Maps a state to [CaptureUiState.CloseHelpScreen], showing the manual capture
 * button only when manual capture is enabled.
 */
internal class CloseHelpScreenStateMapper(
    private val model: IdCaptureViewModel,
) : (CaptureUiState) -> CaptureUiState {

    /**
     * The current state becomes backState.
     */
    override fun invoke(
        state: CaptureUiState,
    ) = CaptureUiState.CloseHelpScreen(
        backState = state,
        bottomButton = with(model) {
            // takeIf yields null when manual capture is off, leaving no bottom button.
            CaptureUiState.BottomButton.ManualCapture.takeIf {
                isManualCapture()
            }
        },
    )
}
