/*
 * Wraps the current capture state in a misaligned-ID error state, exposed as a function value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal fun mapMisalignedState(state: CaptureUiState): CaptureUiState =
    CaptureUiState.ErrorMisalignedId(state)

internal val MisalignedStateLambda: (CaptureUiState) -> CaptureUiState = ::mapMisalignedState
