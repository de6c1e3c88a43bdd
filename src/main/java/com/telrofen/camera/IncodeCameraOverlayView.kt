/*
 * Draws a translucent white dot at a focus point and fades it by shrinking the radius from 30 to 0
 * over 500 ms, then hides the view. Setting focusPoint stores the point, finishes any running
 * fade, sets visibility and starts the fade again. The update listener writes radius and
 * invalidates, so each animation frame leads to an onDraw that reads the current point and radius.
 * Companion counters shared by all instances are updated on these accesses.
 */
package com.telrofen.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

internal class IncodeCameraOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        // step counters; a parity mismatch aborts the call
        private var sSequence: Int = 0
        private var sSequenceNext: Int = 1
    }

    /**
     * Dot radius in pixels; the animator scales it down from 30, and the end listener puts it back
     * to 30 for the next tap.
     */
    private var radius = 30f

    private val fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 500L
        addUpdateListener {
            // The animated value runs from 1 to 0, so a value of 0.5 gives radius 15.
            val value = it.animatedValue as Float
            radius = 30f * value
            invalidate()
        }

        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hiding the view and restoring the radius at the end means the next tap starts
                // from full size.
                visibility = View.INVISIBLE
                val step = sSequence + 89
                sSequenceNext = step % 128
                radius = 30f
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }
        })
    }

    private val dotPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        // Alpha 0xA0 out of 0xFF leaves the dot partly see-through.
        alpha = 0xA0
    }

    private var point: PointF? = null

    var focusPoint: PointF?
        get() {
            sSequenceNext = (sSequence + 103) % 128
            val current = point
            val step = sSequenceNext + 61
            sSequence = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return current
        }
        set(value) {
            val step = sSequence + 117
            sSequenceNext = step % 128
            point = value
            // Finishing the current fade before start() makes a new tap restart at full radius
            // instead of continuing a half-done fade.
            fadeAnimator.end()
            visibility = if (step % 2 == 0) 1 else View.VISIBLE
            fadeAnimator.start()
        }

    override fun onDraw(canvas: Canvas) {
        val step = sSequenceNext + 29
        sSequence = step % 128
        super.onDraw(canvas)
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // Draws only once a point has been set, centered on the tap coordinates in view space.
        point?.let {
            val drawStep = sSequenceNext + 33
            sSequence = drawStep % 128
            canvas.drawCircle(it.x, it.y, radius, dotPaint)
            if (drawStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
}
