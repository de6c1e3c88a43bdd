package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.ui.graphics.Color
import T0.f_2

internal class SelfieScanScreenKt4_2(
    private val backgroundColor: Long,
    private val strokeWidth: Float,
    private val lineColor: Long
) : Function1<f_2, Unit> {
    override fun invoke(drawScope: f_2) {
        val i = guardState + 47
        guardSeed = i % 128
        val parity = i % 2
        drawOverlay(drawScope)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The background goes first so that the later i0 draw with lineColor and strokeWidth lands on
     * top of it.
     */
    fun drawOverlay(drawScope: f_2) {
        guardState = (guardSeed + 99) % 128
        f_2.U(drawScope, backgroundColor, 0L, 0L, 0.0f, null, 126)
        val maskColor = Color.Transparent
        f_2.i0(drawScope, maskColor, strokeWidth, lineColor, null, 5, 56)
        guardSeed = (guardState + 123) % 128
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
