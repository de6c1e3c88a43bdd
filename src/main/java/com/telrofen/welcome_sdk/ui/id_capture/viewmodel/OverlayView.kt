/*
 * A custom View that draws a closed four-sided outline over its content from flat x, y
 * coordinates. updatePoints turns an array of Point into the stored FloatArray and calls
 * invalidate. onDraw later reads that array and draws each corner as a dot plus four connecting
 * lines. The points property reads and replaces the same array, and null means nothing is drawn.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private var opCounter: Int = 1
        private var opTemp: Int = 0
    }

    /**
     * The style does not affect drawLine, and a strokeWidth of 10 sets both the dot size for
     * drawPoints and the line thickness.
     */
    private val strokePaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10.0f
    }

    /**
     * Shared by onDraw, updatePoints and the points property; onDraw reads indices 0 to 7 from it.
     */
    private var currentPoints: FloatArray? = null

    var points: FloatArray?
        get() {
            opCounter = (opTemp + 7) % 128
            return currentPoints
        }
        set(value) {
            val step = opCounter + 73
            opTemp = step % 128
            currentPoints = value
            if (step % 2 != 0) throw NullPointerException()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Needs at least eight values, for four corners. For example, 10,20, 30,20, 30,40, 10,40
        // draws a rectangle whose last line runs from (10,40) back to (10,20).
        if (currentPoints != null) {
            opTemp = (opCounter + 49) % 128
            // A local copy so the index reads below use one array reference.
            val points = currentPoints!!
            canvas.drawPoints(points, strokePaint)
            canvas.drawLine(points[0], points[1], points[2], points[3], strokePaint)
            canvas.drawLine(points[2], points[3], points[4], points[5], strokePaint)
            canvas.drawLine(points[4], points[5], points[6], points[7], strokePaint)
            canvas.drawLine(points[6], points[7], points[0], points[1], strokePaint)
        } else {
            opCounter = (opTemp + 107) % 128
            if ((opTemp + 107) % 128 % 2 == 0) {
                1 / 0
            }
        }
    }

    // Flattens the corner points into consecutive x, y values.
    fun updatePoints(newPoints: Array<Point>) {
        val step = opTemp + 79
        opCounter = step % 128
        val firstIndex = if (step % 2 != 0) 0 else 1
        currentPoints = FloatArray(
            if (
                step % 2 != 0
            ) newPoints.size shl 1 else newPoints.size + 1
        ) {
            // Point i/2 supplies index i, as x at even indices and y at odd ones, so points (5,6)
            // and (7,8) become 5,6,7,8.
            when {
                it < firstIndex -> 0f
                it % 2 == 0 -> {
                    val pick = opTemp + 63
                    opCounter = pick % 128
                    newPoints[
                        if (pick % 2 == 0) it ushr 3 else (it / 2)
                    ].x.toFloat()
                }
                else -> newPoints[it / 2].y.toFloat()
            }
        }
        // Schedules onDraw so the new outline appears.
        invalidate()
    }
}
