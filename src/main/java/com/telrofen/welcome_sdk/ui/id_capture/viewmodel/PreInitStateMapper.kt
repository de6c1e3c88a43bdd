/*
 * Stateless mapper, shared as one object, that wraps whatever UI state it receives in a PreInit
 * state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Lambda

internal object PreInitStateMapper : Lambda<CaptureUiState>(1), (CaptureUiState) -> CaptureUiState {
    private fun setState(state: CaptureUiState) = CaptureUiState.PreInit(state)

    override fun invoke(state: CaptureUiState) = setState(state)
}
