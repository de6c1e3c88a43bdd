/*
 * Content lambda that passes the stored state's errorModel, the retry and dismiss callbacks and
 * the retryable flag to SelfieScanError with flag value 8, unless the change flags pass the mask
 * test and the Composer is skipping. guardSeed is never written and stays 1, so invoke's i is
 * always 70 and its parity check is never taken.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

internal class SelfieScanScreenKt15(
    private val state: SelfieScanUiState,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val retryable: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val i = guardSeed + 69
        guardState = i % 128
        val parity = i % 2
        renderError(composer, changed)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun renderError(composer: Composer?, changed: Int) {
        val i1 = guardSeed + 27
        guardState = i1 % 128
        // i1 is always 28, so the 0xb mask applies: changed 2 may skip, while changed 3 always
        // composes.
        val skippable = if (i1 % 2 != 0) (changed and 0x29) == 4 else (changed and 0xb) == 2
        if (skippable && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val marker = isTraceInProgress()
            SelfieScanError(state.errorModel, onRetry, onDismiss, retryable, composer, 8)
        }
        guardState = (guardSeed + 1) % 128
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
