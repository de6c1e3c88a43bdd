/*
 * Wraps the current capture state in a blurry-ID error state, exposed as a function value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal fun mapBlurState(state: CaptureUiState): CaptureUiState =
    CaptureUiState.ErrorBlurryId(state)

internal val BlurStateLambda: (CaptureUiState) -> CaptureUiState = ::mapBlurState
