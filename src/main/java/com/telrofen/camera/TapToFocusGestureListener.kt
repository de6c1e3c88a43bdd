/*
 * Turns a single tap into a focus request. It shows the dot at the tap position, builds a metering
 * action for that point and passes it to the listener supplied to the feature.
 */
package com.telrofen.camera

import E.F_2
import E.G_2
import E.n_2
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import java.util.concurrent.TimeUnit

internal class TapToFocusGestureListener(
    private val feature: TapToFocusFeature,
    private val listener: n_2
) : GestureDetector.SimpleOnGestureListener() {
    companion object {
        private var sCounter = 0
        private var sCounterNext = 1
    }

    override fun onDown(e: MotionEvent): Boolean {
        // make sure to override this and return true
        // otherwise gesture detected will refuse to handle all other gestures
        sCounterNext = (sCounter + 99) % 128
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        TapToFocusFeature.sCounterNext = (TapToFocusFeature.sCounter + 111) % 128
        val step = TapToFocusFeature.sCounterNext + 73
        TapToFocusFeature.sCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        with(feature) {
            overlayView.focusPoint = PointF(e.x, e.y)
            TapToFocusFeature.sCounterNext = (TapToFocusFeature.sCounter + 57) % 128
            // The preview's metering point factory works in view coordinates, which match the
            // event's x and y.
            val factory = previewView.meteringPointFactory
            // 7 requests auto focus, auto exposure and auto white balance
            val builder = F_2(factory.a(e.x, e.y), 7)
            sCounter = (sCounterNext + 75) % 128
            // TimeUnit turns 10 seconds into 10000 milliseconds.
            builder.d = TimeUnit.SECONDS.toMillis(10L)
            val meteringAction = G_2(builder)
            // The caller's listener receives the action; this class does not run it itself.
            listener.i(meteringAction)
            sCounter = (sCounterNext + 107) % 128
        }
        return true
    }
}
