/*
 * Wraps the current capture state in a glare error state, exposed as a function value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal fun mapGlareState(state: CaptureUiState): CaptureUiState =
    CaptureUiState.ErrorGlareId(state)

internal val GlareStateLambda: (CaptureUiState) -> CaptureUiState = ::mapGlareState
