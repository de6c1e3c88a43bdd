package com.telrofen.camera.analysis.document

import android.graphics.Point
import android.graphics.Rect
import com.telrofen.camera.commons.utils.Side

/** What the analysis has learnt of a document frame so far; each stage adds its part. */
data class CaptureInfo(
    val quad: List<Point>? = null,
    val approximatedRect: Rect? = null,
    val isVertical: Boolean? = null,
    val side: Side? = null,
    val cls: Float? = null,
    val classified: Boolean = false,
    val blur: Float? = null,
    val glare: Float? = null,
    val brightness: Float? = null,
    val width: Int? = null,
    val height: Int? = null,
    val depth: Int? = null,
    val bounds: Rect? = null,
    val detected: Boolean? = null,
    val frontScore: Float? = null,
    val backScore: Float? = null,
    val idScore: Float? = null,
    val passportScore: Float? = null,
    val idType: String? = null,
    val docAreaRatio: Float? = null,
    val iouScore: Float? = null,
)
