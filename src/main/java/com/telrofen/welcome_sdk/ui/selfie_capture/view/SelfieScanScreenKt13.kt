/*
 * Content lambda that calls SelfieCapturingAndProcessing with the stored view, state, params,
 * callbacks and processing flag and a fixed flag value of 72, unless the change flags pass a mask
 * test and the Composer is skipping. guardState changes only by 32 or 116 modulo 128 per call, so
 * it stays even and every parity check lands on its non-throwing side.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.isTraceInProgress
import android.view.View
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

internal class SelfieScanScreenKt13(
    private val view: View,
    private val state: SelfieScanUiState,
    private val params: CameraPreviewParams,
    private val onCancel: () -> Unit,
    private val onCapture: () -> Unit,
    private val processing: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        val i = guardState + 39
        guardSeed = i % 128
        val parity = i % 2
        renderSelfieCapturing(composer, changed)
        if (parity == 0) {
            throw NullPointerException()
        }
        val i2 = guardSeed + 41
        guardState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun renderSelfieCapturing(composer: Composer?, changed: Int) {
        var i1 = guardState
        val i2 = i1 + 75
        guardSeed = i2 % 128
        // guardState is even, so i2 is odd and the 0xb mask is used: changed 2 gives 2 and may
        // skip, while changed 3 gives 3 and always composes.
        if (if (i2 % 2 == 0) (changed and 0x25) == 2 else (changed and 0xb) == 2) {
            i1 += 119
            guardSeed = i1 % 128
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val marker = isTraceInProgress()
        SelfieCapturingAndProcessing(view, state, params, onCancel, onCapture, processing, composer, 72)
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
