/*
 * Paints a base bitmap and then a second bitmap over it, each stretched to fill the whole draw
 * area, as a Compose Painter. The constructor packs the source offset and sizes into Longs and
 * checks them in init, so a bad offset or size fails on creation rather than at draw time. The
 * overlay uses its own source size but shares the base image's offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.painter.Painter

class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: Long = 0L,
    private val srcSize: Long = g0.c_2.a(image.asAndroidBitmap().width, image.asAndroidBitmap().height),
    private val overlaySize: Long = g0.c_2.a(imageOverlay.asAndroidBitmap().width, imageOverlay.asAndroidBitmap().height)

) : Painter() {
    init {
        // Throws IllegalArgumentException on a negative offset or a size larger than the base
        // image.
        require(validateSize(srcOffset, srcSize))
    }

    private val checkedSize: Long = srcSize

    /**
     * Reports the base image's source size, not the overlay's.
     */
    override val intrinsicSize: Long
        get() = g0.c_2.w(checkedSize)

    override fun DrawScope.onDraw() {
        drawImage(
            image,
            IntOffset(srcOffset),
            IntSize(srcSize),
            dstSize = IntSize(g0.c_2.a(
                uc.c_2.b(size.width),
                uc.c_2.b(size.height)
            ))
        )
        // Drawn second with BlendMode.SrcOver over the base image, with the same offset and
        // destination size.
        drawImage(
            imageOverlay,
            IntOffset(srcOffset),
            IntSize(overlaySize),
            dstSize = IntSize(g0.c_2.a(
                uc.c_2.b(size.width),
                uc.c_2.b(size.height)
            )),
            blendMode = BlendMode.SrcOver
        )
    }

    private fun validateSize(srcOffset: Long, srcSize: Long): Boolean {
        // Offset and size each pack two ints into a Long: high half first, low half second
        val left = (srcOffset shr 32).toInt()
        val top = (srcOffset and 0xffffffffL).toInt()

        // Offset (10, 20) passes this check; a negative half fails here.
        if (left < 0 || top < 0) return false

        val right = (srcSize shr 32).toInt()
        // For a 100 by 50 base image, size (100, 50) passes and (101, 50) fails.
        val bottom = (srcSize and 0xffffffffL).toInt()

        return right >= 0 &&
                bottom >= 0 &&
                right <= image.asAndroidBitmap().width &&
                bottom <= image.asAndroidBitmap().height
    }
}
