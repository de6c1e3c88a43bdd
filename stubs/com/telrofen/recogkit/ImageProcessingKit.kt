/*
 * Stand-in for the identity SDK's image-processing kit (com.telrofen.recogkit, the SDK's own native recognition
 * library, which no served package has). It measures the frame it is given: the mean luma of the frame's centre,
 * and how blurred it is.
 */
package com.telrofen.recogkit

import android.graphics.Bitmap
import android.graphics.Color

object ImageProcessingKit {
    /** Mean luma (0 to 255) of the middle half of [bitmap], both ways. */
    @JvmStatic
    fun getCenterBrightnessLevel(bitmap: Bitmap): Float {
        val xs = bitmap.width / 4 until bitmap.width - bitmap.width / 4
        val ys = bitmap.height / 4 until bitmap.height - bitmap.height / 4
        var sum = 0.0
        var count = 0
        for (y in ys) for (x in xs) {
            val pixel = bitmap.getPixel(x, y)
            sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)
            count++
        }
        return if (count == 0) 0f else (sum / count).toFloat()
    }

    /**
     * How blurred [bitmap] is, from 0 (sharp) to 1: one less the mean luma step between neighbouring pixels,
     * as a share of a step of 32 (a sharp frame's edges reach it).
     */
    @JvmStatic
    fun getBlurrinessLevel(bitmap: Bitmap): Float {
        var sum = 0.0
        var count = 0
        for (y in 0 until bitmap.height) for (x in 1 until bitmap.width) {
            sum += Math.abs(luma(bitmap.getPixel(x, y)) - luma(bitmap.getPixel(x - 1, y)))
            count++
        }
        return if (count == 0) 1f else (1 - sum / count / 32).coerceIn(0.0, 1.0).toFloat()
    }

    internal fun luma(pixel: Int) = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)
}
