/*
 * Stand-ins for the identity SDK's own native document kits (com.telrofen.recogkit: the ID capture kit and the
 * barcode reader), which no served package has and whose models can't be had. The ID capture kit answers from the
 * frame it is given, by plain measures of its pixels' luma; the model paths and thresholds are kept unread.
 */
package com.telrofen.recogkit

import android.graphics.Bitmap
import android.graphics.Point
import kotlin.math.abs

/**
 * The document is the subject that stands out from the frame's border (luma more than 40 off the border's mean);
 * its quad is the box that bounds those pixels. The class score is the share of the box that it fills, times how
 * near the box's sides are to an ID card's (1.586 to 1); the blur is how far the box's left edge is from a one-pixel
 * step (0: sharp); the glare is the share of the box more than 60 over its median luma. The side and type can't be
 * told from the luma and are reported as none; no barcode is located.
 */
class IdCaptureKit(
    private val modelPath: String,
    private val threshold1: Float,
    private val threshold2: Float,
    private val threshold3: Float,
    private val threshold4: Float,
) {
    fun captureId(bitmap: Bitmap): Result {
        val luma = Array(bitmap.height) { y -> DoubleArray(bitmap.width) { x -> ImageProcessingKit.luma(bitmap.getPixel(x, y)) } }
        val border = (0 until bitmap.width).flatMap { listOf(luma[0][it], luma[bitmap.height - 1][it]) } +
            (0 until bitmap.height).flatMap { listOf(luma[it][0], luma[it][bitmap.width - 1]) }
        val background = border.average()
        var left = bitmap.width; var top = bitmap.height; var right = -1; var bottom = -1; var count = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            if (abs(luma[y][x] - background) > 40) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y); count++
            }
        }
        if (count == 0) return Result(cls = 0f, blur = 1f, glare = 0f)
        val w = right - left + 1
        val h = bottom - top + 1
        val ratio = maxOf(w, h).toFloat() / minOf(w, h)
        val cls = count.toFloat() / (w * h) * minOf(ratio / CARD_RATIO, CARD_RATIO / ratio)
        val inside = (top..bottom).flatMap { y -> (left..right).map { x -> luma[y][x] } }.sorted()
        val median = inside[inside.size / 2]
        val glare = inside.count { it > median + 60 }.toFloat() / inside.size
        // The biggest one-pixel step across the left edge, as a share of the whole step from the border to the document.
        val contrast = abs(median - background)
        val steps = (top..bottom).map { y ->
            (maxOf(left - 3, 1)..minOf(left + 3, bitmap.width - 1)).maxOf { x -> abs(luma[y][x] - luma[y][x - 1]) }
        }
        val blur = if (contrast == 0.0) 1f else (1 - steps.average() / contrast).coerceIn(0.0, 1.0).toFloat()
        val quad = arrayOf(Point(left, top), Point(right, top), Point(right, bottom), Point(left, bottom))
        return Result(quad = quad, cls = cls, blur = blur, glare = glare, docAreaRatio = w * h.toFloat() / (bitmap.width * bitmap.height))
    }

    /** What the kit found in a frame. */
    class Result(
        val quad: Array<Point>? = null,
        val side: String? = null,
        val cls: Float? = null,
        val blur: Float? = null,
        val glare: Float? = null,
        val frontScore: Float? = null,
        val backScore: Float? = null,
        val idScore: Float? = null,
        val passportScore: Float? = null,
        val idType: String? = null,
        val docAreaRatio: Float? = null,
        val iouScore: Float? = null,
        val barcodeQuads: HashMap<String, BarcodeQuad>? = null,
    )

    /** A barcode's place in the frame and its kind. */
    class BarcodeQuad(val quad: Array<Point>, val type: String)

    private companion object {
        const val CARD_RATIO = 1.586f
    }
}

/** The barcode reader: no served package reads PDF417 here, so it reads no content. */
class BarcodeReaderKit(private val modelPath: String) {
    fun read(bitmap: Bitmap, quad: Array<Point>, format: String, enhance: Boolean): Barcode = Barcode(null)

    class Barcode(val rawBase64Content: String?)
}
