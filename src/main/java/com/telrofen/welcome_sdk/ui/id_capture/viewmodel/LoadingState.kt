/*
 * Stateless mapper, shared as one object, that wraps whatever UI state it receives in a Loading
 * state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object LoadingState : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private fun setState(state: CaptureUiState) = CaptureUiState.Loading(state)

    override fun invoke(state: CaptureUiState) = setState(state)
}
