/*
 * Describes a circular camera preview by its center and radius, and derives the square that bounds
 * it.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class CameraPreviewParams(
    val radius: Float,
    val center: Offset,
    val outlineSize: Float,
    val outlineYOffset: Float,
    val outlineXOffset: Float,
) {
    val xPosition = center.x - radius
    val yPosition = center.y - radius
    val size = radius * 2f

    /**
     * For example, radius 50 and center (100, 200) give the rect left 50, top 150, right 150,
     * bottom 250.
     */
    fun toGuidelineRect() = Rect(
        left = xPosition,
        top = yPosition,
        right = (xPosition + this.size),
        bottom = (yPosition + this.size)
    )
}
