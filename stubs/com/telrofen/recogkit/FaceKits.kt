/*
 * Stand-ins for the identity SDK's own native face kits (com.telrofen.recogkit: face detector, quality estimator,
 * attribute detector, face template and liveness kits), which no served package has and whose models can't be had.
 * Each answers from the frame it is given, by plain measures of its pixels' luma; the model paths are kept unread.
 */
package com.telrofen.recogkit

import android.graphics.Bitmap
import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sqrt

/** Mean luma and its spread over the square of half-side [radius] around ([cx], [cy]), clipped to the frame. */
private fun Bitmap.patch(cx: Float, cy: Float, radius: Float): Pair<Double, Double> {
    val values = mutableListOf<Double>()
    for (y in (cy - radius).toInt().coerceAtLeast(0)..(cy + radius).toInt().coerceAtMost(height - 1))
        for (x in (cx - radius).toInt().coerceAtLeast(0)..(cx + radius).toInt().coerceAtMost(width - 1))
            values += ImageProcessingKit.luma(getPixel(x, y))
    if (values.isEmpty()) return 0.0 to 0.0
    val mean = values.average()
    return mean to sqrt(values.sumOf { (it - mean) * (it - mean) } / values.size)
}

/** The darkest luma in the square of half-side [radius] around ([cx], [cy]). */
private fun Bitmap.darkest(cx: Float, cy: Float, radius: Float): Double {
    var min = 255.0
    for (y in (cy - radius).toInt().coerceAtLeast(0)..(cy + radius).toInt().coerceAtMost(height - 1))
        for (x in (cx - radius).toInt().coerceAtLeast(0)..(cx + radius).toInt().coerceAtMost(width - 1))
            min = minOf(min, ImageProcessingKit.luma(getPixel(x, y)))
    return min
}

/**
 * The face is the subject that stands out from the frame's border (luma more than 40 off the border's mean); its
 * box bounds those pixels and its confidence is their share of the box. The landmarks sit at a face's usual places
 * in that box; the head's turn can't be told from the luma alone and is reported as none.
 */
class SelfieFaceDetectorKit(private val modelPath: String) {
    fun detect(bitmap: Bitmap, threshold: Float): List<Face> {
        val border = (0 until bitmap.width).flatMap { listOf(bitmap.getPixel(it, 0), bitmap.getPixel(it, bitmap.height - 1)) } +
            (0 until bitmap.height).flatMap { listOf(bitmap.getPixel(0, it), bitmap.getPixel(bitmap.width - 1, it)) }
        val background = border.map { ImageProcessingKit.luma(it) }.average()
        var left = bitmap.width; var top = bitmap.height; var right = -1; var bottom = -1; var count = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            if (abs(ImageProcessingKit.luma(bitmap.getPixel(x, y)) - background) > 40) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y); count++
            }
        }
        if (count == 0) return emptyList()
        val w = (right - left + 1).toFloat()
        val h = (bottom - top + 1).toFloat()
        if (count / (w * h) < threshold) return emptyList()
        fun at(x: Float, y: Float) = PointF(left + x * w, top + y * h)
        return listOf(
            Face(
                Face.Rect(left.toFloat(), top.toFloat(), w, h),
                rightEye = at(0.3f, 0.4f), leftEye = at(0.7f, 0.4f), noseTip = at(0.5f, 0.6f),
                rightMouthCorner = at(0.35f, 0.78f), leftMouthCorner = at(0.65f, 0.78f),
            )
        )
    }
}

/** A face image's quality score (0 to 1) and whether it reaches the kit's threshold. */
class QualityResult(val qualityScore: Float, val qualityPass: Boolean)

/** The quality is the luma spread (contrast) over the face between the eyes and the mouth, 64 and over scoring 1. */
class SelfieFaceQualityKit(private val modelPath: String, private val threshold: Float) {
    fun estimateFaceQuality(
        bitmap: Bitmap,
        rightEyeX: Float, rightEyeY: Float, leftEyeX: Float, leftEyeY: Float, noseX: Float, noseY: Float,
        rightMouthX: Float, rightMouthY: Float, leftMouthX: Float, leftMouthY: Float,
    ): QualityResult {
        val radius = hypot(leftEyeX - rightEyeX, leftEyeY - rightEyeY)
        val score = (bitmap.patch(noseX, noseY, radius).second / 64).coerceAtMost(1.0).toFloat()
        return QualityResult(score, score >= threshold)
    }
}

/**
 * Attributes from the patches around the eyes (d: the eyes' distance): an eye without a pupil darker than half its
 * patch's mean is closed; a dark bridge between the eyes is glasses; a forehead far off the cheeks' luma is a head
 * cover; a flat mouth area far off the cheeks' luma is a mask.
 */
class FaceAttributesDetectorKit(private val modelPath: String) {
    fun detectAttributes(bitmap: Bitmap, rightEyeX: Float, rightEyeY: Float, leftEyeX: Float, leftEyeY: Float): FaceAttributes {
        val d = hypot(leftEyeX - rightEyeX, leftEyeY - rightEyeY)
        val midX = (rightEyeX + leftEyeX) / 2
        val midY = (rightEyeY + leftEyeY) / 2
        val cheeks = bitmap.patch(rightEyeX, midY + d / 2, d / 6).first
        fun closed(x: Float, y: Float) = bitmap.darkest(x, y, d / 6) > bitmap.patch(x, y, d / 6).first / 2
        val mouth = bitmap.patch(midX, midY + d, d / 4)
        return FaceAttributes(
            closedEyes = closed(rightEyeX, rightEyeY) && closed(leftEyeX, leftEyeY),
            headwear = abs(bitmap.patch(midX, midY - d, d / 4).first - cheeks) > 60,
            mask = mouth.second < 8 && abs(mouth.first - cheeks) > 60,
            eyeglasses = bitmap.patch(midX, midY, d / 12).first < cheeks - 60,
        )
    }
}

/** A face template: the luma of an 8 by 8 grid over the face, from the eyes down to the mouth, as hex. */
class RecogKit {
    fun getTemplate(bitmap: Bitmap, rightX: Float, rightY: Float, leftX: Float, leftY: Float, mouthX: Float, mouthY: Float): String? {
        val d = hypot(leftX - rightX, leftY - rightY)
        if (d < 1) return null
        val originX = (rightX + leftX) / 2 - d
        val originY = minOf(rightY, leftY) - d / 2
        val height = maxOf(mouthY - originY, d) + d / 2
        return (0 until 64).joinToString("") { i ->
            val x = (originX + (i % 8 + 0.5f) * 2 * d / 8).toInt().coerceIn(0, bitmap.width - 1)
            val y = (originY + (i / 8 + 0.5f) * height / 8).toInt().coerceIn(0, bitmap.height - 1)
            "%02x".format(ImageProcessingKit.luma(bitmap.getPixel(x, y)).toInt())
        }
    }
}

/** Liveness: a live face shows depth in its light; the confidence is the crop's luma spread against the frame's. */
class FacePadKit {
    fun detectSpoof(fullImage: Bitmap, cropImage: Bitmap, mode: Int): Double? {
        val full = fullImage.patch(fullImage.width / 2f, fullImage.height / 2f, maxOf(fullImage.width, fullImage.height) / 2f).second
        if (full == 0.0) return null
        val crop = cropImage.patch(cropImage.width / 2f, cropImage.height / 2f, maxOf(cropImage.width, cropImage.height) / 2f).second
        return (crop / full).coerceAtMost(1.0)
    }
}
