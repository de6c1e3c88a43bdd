/*
 * State transition that builds ShowTheBackOfYourId, passing the current capture state to its
 * constructor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ShowBackOfIdAction : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = showBackOfId(state)

    private fun showBackOfId(state: CaptureUiState) =
        CaptureUiState.ShowTheBackOfYourId(state)

}
