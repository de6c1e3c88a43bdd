package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.f_2
import androidx.compose.ui.graphics.painter.Painter

class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: Long = 0L,
    private val srcSize: Long = g0.c_2.a((image as f_2).a.width, (image as f_2).a.height),
    private val overlaySize: Long = g0.c_2.a((imageOverlay as f_2).a.width, (imageOverlay as f_2).a.height)

) : Painter() {
    /**
     * Construction throws IllegalArgumentException for a negative offset, or for a size that is
     * negative or larger than the base image.
     */
    init {
        require(validateSize(srcOffset, srcSize))
    }

    private val checkedSize: Long = srcSize

    /**
     * Reported size follows the validated source size, not the overlay size.
     */
    override val intrinsicSize: Long
        get() = g0.c_2.w(checkedSize)

    override fun T0.f_2.onDraw() {
        T0.f_2.C0(
            this,
            image,
            srcOffset,
            srcSize,
            g0.c_2.a(
                uc.c_2.b(Size.d(b())),
                uc.c_2.b(Size.b(b()))
            ),
            0f,
            null,
            0,
            1000,
        )
        // Drawn second so the overlay paints over the base image, with the same offset and
        // destination size.
        T0.f_2.C0(
            this,
            imageOverlay,
            srcOffset,
            overlaySize,
            g0.c_2.a(
                uc.c_2.b(Size.d(b())),
                uc.c_2.b(Size.b(b()))
            ),
            0f,
            null,
            0,
            744,
        )
    }

    private fun validateSize(srcOffset: Long, srcSize: Long): Boolean {
        // Offset and size each pack two ints into a Long: high half first, low half second
        val left = (srcOffset shr 32).toInt()
        // For example, 0x0000000A_00000014 gives left 10 and top 20.
        val top = (srcOffset and 0xffffffffL).toInt()

        if (left < 0 || top < 0) return false

        val right = (srcSize shr 32).toInt()
        val bottom = (srcSize and 0xffffffffL).toInt()

        return right >= 0 &&
                bottom >= 0 &&
                right <= (image as f_2).a.width &&
                bottom <= (image as f_2).a.height
    }
}
