/*
 * Sends every touch on the preview to the gesture detector. On finger lift it also calls
 * performClick, so the click behavior of the view, including its accessibility click, still runs
 * under a custom touch listener.
 */
package com.telrofen.camera

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

internal class TapToFocusTouchListener(
    private val feature: TapToFocusFeature,
    private val gestureDetector: GestureDetectorCompat
) : View.OnTouchListener {
    /**
     * The result comes from the gesture detector, which reports touches as handled from onDown
     * onward because the gesture listener returns true there.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        TapToFocusFeature.sCounterNext = (TapToFocusFeature.sCounter + 97) % 128
        if (event.action == MotionEvent.ACTION_UP) {
            val step = TapToFocusFeature.sCounter + 33
            TapToFocusFeature.sCounterNext = step % 128
            feature.previewView.performClick()
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            TapToFocusFeature.sCounterNext = (TapToFocusFeature.sCounter + 121) % 128
        }
        // then process the event with gesture detector
        return gestureDetector.onTouchEvent(event)
    }
}
