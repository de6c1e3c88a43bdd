/*
 * Fills the whole DrawScope, then erases a rounded rectangle from the fill to leave a see-through
 * window; colour, window offset and size come in as packed Longs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.Color
import E.d_2
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DrawBorderLambda(
    private val left: Long,
    private val strokeWidth: Float,
    private val start: Long,
    private val end: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Background
        drawScope.drawRect(Color(left.toULong()))

        // Rounded rectangle over the background
        val strokeStyle = d_2.a(strokeWidth)
        // Clear blending zeroes colour and alpha under the shape, so the Transparent colour does
        // not matter.
        drawScope.drawRoundRect(Color.Transparent, Offset(start), Size(end), CornerRadius(strokeStyle), blendMode = BlendMode.Clear)
    }
}
