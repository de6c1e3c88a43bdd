/*
 * Stand-in for a face that the identity SDK's own native face detector (com.telrofen.recogkit, not served)
 * reports: where it is in the frame, how the head is turned, and its landmarks where they were found.
 */
package com.telrofen.recogkit

import android.graphics.PointF

data class Face(
    val rect: Rect,
    val yaw: Float = 0f,
    val roll: Float = 0f,
    val rightEye: PointF? = null,
    val leftEye: PointF? = null,
    val rightMouthCorner: PointF? = null,
    val leftMouthCorner: PointF? = null,
    val noseTip: PointF? = null,
) {
    /** The face's box in the frame's pixels. */
    data class Rect(val x: Float, val y: Float, val width: Float, val height: Float)
}
