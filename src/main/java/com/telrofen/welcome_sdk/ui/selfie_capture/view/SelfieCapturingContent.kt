/*
 * Keeps the view, UI state, preview params, cancel and capture callbacks, processing flag and
 * changed value of one SelfieCapturingAndProcessing call and repeats that call when invoked,
 * ignoring the flags passed to invoke. invoke advances guardSeed first, and renderCapturing then
 * advances guardState from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.updateChangedFlags
import android.view.View
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

internal class SelfieCapturingContent(
    private val view: View,
    private val state: SelfieScanUiState,
    private val params: CameraPreviewParams,
    private val onCancel: () -> Unit,
    private val onCapture: () -> Unit,
    private val processing: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Each call adds 13 here and 15 in renderCapturing, so guardState moves by 28 modulo 128 (0,
     * 28, 56, ...) and stays even; i is then always odd, parity is 1 and no exception is thrown.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        val i = guardState + 13
        guardSeed = i % 128
        val parity = i % 2
        renderCapturing(composer)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    private fun renderCapturing(composer: Composer?) {
        val i = guardSeed + 15
        guardState = i % 128
        if (i % 2 != 0) {
            // The lowest bit is always set before updateChangedFlags, so a changed value of 8 is passed as 9
            // whatever the counter parity.
            SelfieCapturingAndProcessing(view, state, params, onCancel, onCapture, processing, composer, updateChangedFlags(changed or 1))
            return
        }
        SelfieCapturingAndProcessing(view, state, params, onCancel, onCapture, processing, composer, updateChangedFlags(changed or 1))
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardSeed = 1
        var guardState = 0
    }
}
