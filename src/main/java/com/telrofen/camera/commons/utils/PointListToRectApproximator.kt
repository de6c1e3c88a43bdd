package com.telrofen.camera.commons.utils

import android.graphics.Point
import android.graphics.Rect

/** The upright rectangle that bounds a document's quad. */
class PointListToRectApproximator {
    fun approximate(points: List<Point>): Rect =
        Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
}
