/*
 * Builds a UI-state mapper that wraps the current state in a fill-the-frame error, reading the
 * shared no-document flag each time it runs rather than when built.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Ref

private class FillFrameStateLambda(
    private val noDocumentFlag: Ref.BooleanRef
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.ErrorFillTheFrame(state, noDocumentFlag.element)
    }
}

internal fun fillFrameStateLambda(noDocumentFlag: Ref.BooleanRef): (CaptureUiState) -> CaptureUiState {
    return FillFrameStateLambda(noDocumentFlag)
}
