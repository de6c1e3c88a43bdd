/*
 * Draw callback that fills the DrawScope with backgroundColor and then draws a transparent circle
 * of radius strokeWidth, centred at the Offset packed in lineColor, with BlendMode.SrcIn. Because
 * the source is fully transparent, the pixels inside the circle end up transparent.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class SelfieScanScreenKt4_2(
    private val backgroundColor: Long,
    private val strokeWidth: Float,
    private val lineColor: Long
) : Function1<DrawScope, Unit> {
    /**
     * guardState moves by 18 modulo 128 per call and stays even, so i is odd and the throw is
     * skipped.
     */
    override fun invoke(drawScope: DrawScope) {
        val i = guardState + 47
        guardSeed = i % 128
        val parity = i % 2
        drawOverlay(drawScope)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    fun drawOverlay(drawScope: DrawScope) {
        guardState = (guardSeed + 99) % 128
        drawScope.drawRect(Color(backgroundColor.toULong()))
        val maskColor = Color.Transparent
        drawScope.drawCircle(maskColor, strokeWidth, Offset(lineColor), blendMode = BlendMode.SrcIn)
        guardSeed = (guardState + 123) % 128
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
