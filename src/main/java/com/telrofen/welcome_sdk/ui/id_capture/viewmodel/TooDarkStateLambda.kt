/*
 * Wraps the current capture state in a too-dark error state, exposed as a function value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal fun mapTooDarkState(state: CaptureUiState): CaptureUiState =
    CaptureUiState.ErrorTooDark(state)

internal val TooDarkStateLambda: (CaptureUiState) -> CaptureUiState = ::mapTooDarkState
