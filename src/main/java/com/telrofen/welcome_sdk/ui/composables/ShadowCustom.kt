package com.telrofen.welcome_sdk.ui.composables

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.extensions.toPx

/**
 * Draws shadows on any composable shape. This method should be used if the shape is **rectangular**.
 *
 * @param offsetX The horizontal offset in the X direction, in [Dp].
 * @param offsetY The vertical offset in the Y direction, in [Dp].
 * @param blurRadius The blur radius, in [Dp].
 */
fun Modifier.shadowCustom(
    color: Color = Color.Black,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = composed {
    // One paint serves every draw, so a mask filter once set stays set.
    val paint = remember { Paint() }
    val density = LocalDensity.current
    val blurRadiusPx = blurRadius.toPx(density)
    // Keyed on the pixel radius, so a new blur radius or density gives a new filter.
    val filter = remember(blurRadiusPx) {
        BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL)
    }
    drawBehind {
        val frameworkPaint = paint.asFrameworkPaint()
        // A zero blur sets no mask filter, giving a hard-edged rectangle.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = filter
        }
        frameworkPaint.color = color.toArgb()

        // The rectangle keeps the element's size, shifted by the offsets. For example, 4.dp at
        // density 2 gives left 8px and right 8px plus the width.
        val leftPixel = offsetX.toPx()
        val topPixel = offsetY.toPx()
        val rightPixel = leftPixel + size.width
        val bottomPixel = topPixel + size.height

        drawContext.canvas.drawRect(
            left = leftPixel,
            top = topPixel,
            right = rightPixel,
            bottom = bottomPixel,
            paint
        )
    }
}
