/*
 * Restores a window's screen brightness when this disposable-effect result is disposed, writing
 * back the stored value, or BRIGHTNESS_OVERRIDE_NONE when none was kept; a null window is left
 * alone.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class SelfieScanScreenKt12_1(
    private val window: Window?,
    private val brightness: Float?
) : DisposableEffectResult {
    /**
     * guardSeed starts at 1 and only ever changes by 14 modulo 128, so it stays odd and i stays
     * even.
     */
    override fun dispose() {
        val i = guardSeed + 65
        guardState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        window ?: return
        window.attributes = window.attributes?.apply {
            screenBrightness = brightness ?: run {
                guardSeed = (guardState + 77) % 128
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
