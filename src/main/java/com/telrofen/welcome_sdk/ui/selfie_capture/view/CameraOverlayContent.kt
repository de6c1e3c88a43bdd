/*
 * Keeps the state, view, preview params and changed value of one CameraCaptureFrameAndOverlay call
 * and repeats that call whenever it is invoked with a Composer, ignoring the flags passed to
 * invoke. The companion holds the branch counters and a call-counted cache of the runtime's
 * maximum heap size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.updateChangedFlags
import android.view.View
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState

class CameraOverlayContent(
    private val state: SelfieScanUiState,
    private val view: View,
    private val params: CameraPreviewParams,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * guardState is only read in this class, so it stays 0: i is 15, parity is 1 and the exception
     * is not thrown.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        val i = guardState + 15
        guardSeed = i % 128
        val parity = i % 2
        renderCameraOverlay(composer)
        if (parity == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun renderCameraOverlay(composer: Composer?) {
        val i1 = guardState + 17
        guardSeed = i1 % 128
        // i1 is always 17, so the lowest bit is set: a changed value of 8 reaches
        // updateChangedFlags as 9.
        val flags = if (i1 % 2 == 0) changed else changed or 1
        CameraCaptureFrameAndOverlay(state, view, params, composer, updateChangedFlags(flags))
        guardSeed = (guardState + 115) % 128
    }

    companion object {
        // Branch counters read and advanced by the methods above.
        private var guardState = 0
        private var guardSeed = 1

        @JvmField
        var callCount = 0

        @JvmField
        var cachedMaxMemory = 0

        // Refreshes the cached max heap size on the first call and then once every 8894107 calls.
        @JvmStatic
        fun maxMemory(): Int {
            val count = callCount
            val remainder = count % 8894107
            callCount = count + 1
            if (remainder != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }
    }
}
