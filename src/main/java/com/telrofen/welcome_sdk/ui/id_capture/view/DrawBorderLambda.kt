package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.Color
import E.d_2
import T0.f_2

/**
 * All values are fixed at construction, and the stroke style is rebuilt from strokeWidth on every
 * draw.
 */
internal class DrawBorderLambda(
    private val left: Long,
    private val strokeWidth: Float,
    private val start: Long,
    private val end: Long
) : Function1<f_2, Unit> {
    override fun invoke(drawScope: f_2) {
        // Background
        f_2.U(drawScope, left, 0L, 0L, 0f, null, 126)

        // Rounded rectangle over the background
        val strokeStyle = d_2.a(strokeWidth)
        f_2.f0(drawScope, Color.Transparent, start, end, strokeStyle, null, 112)
    }
}
