/*
 * Adds tap-to-focus to a PreviewView. enableTapToFocus installs the overlay and touch handling at
 * once, or registers a global layout listener when the preview has no measured size yet; disabling
 * clears the touch listener. setUpTapToFocus sizes the overlay to the preview, attaches it, and
 * routes touches through a touch listener into a gesture detector whose listener hands metering
 * actions to the caller's listener. Each feature creates its overlay view once and reuses it
 * across setups.
 */
package com.telrofen.camera

import E.n_2
import androidx.camera.view.PreviewView
import androidx.core.view.GestureDetectorCompat

class TapToFocusFeature(
    internal val previewView: PreviewView
) {
    companion object {
        // step counters; a parity mismatch aborts the call
        internal var sCounter = 0
        internal var sCounterNext = 1

        internal fun setUpTapToFocus(
            tapToFocusFeature: TapToFocusFeature,
            tapToFocusListener: n_2
        ) = with(tapToFocusFeature) {
            sCounterNext = (sCounter + 81) % 128
            // Views in a view overlay are not laid out by the parent, so the bounds are set here;
            // a preview still sized 0 by 0 would leave the overlay empty.
            overlayView.layout(0, 0, previewView.width, previewView.height)
            // remove first so the overlay is not added twice
            previewView.overlay.remove(overlayView)
            previewView.overlay.add(overlayView)
            val gestureDetector = GestureDetectorCompat(
                previewView.context,
                TapToFocusGestureListener(tapToFocusFeature, tapToFocusListener)
            )
            previewView.setOnTouchListener(TapToFocusTouchListener(tapToFocusFeature, gestureDetector))
            val step = sCounterNext + 57
            sCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            Unit
        }

        fun enableTapToFocus(
            tapToFocusFeature: TapToFocusFeature,
            tapToFocusEnabled: Boolean,
            tapToFocusListener: n_2
        ) = with(tapToFocusFeature) {
            sCounterNext = (sCounter + 67) % 128
            sCounter = (sCounterNext + 85) % 128
            if (tapToFocusEnabled) {
                // A zero measured size means layout has not run yet, so setup waits instead of
                // using empty bounds.
                if (previewView.measuredWidth > 0 && previewView.measuredHeight > 0) {
                    sCounterNext = (sCounter + 113) % 128
                    setUpTapToFocus(tapToFocusFeature, tapToFocusListener)
                } else {
                    previewView.viewTreeObserver
                        .addOnGlobalLayoutListener(
                            AnalyticsContextProvider().also {
                                it.view = previewView
                                it.feature = tapToFocusFeature
                                it.region = tapToFocusListener
                            }
                        )
                    val step = sCounterNext + 13
                    sCounter = step % 128
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
            } else {
                // Disabling only detaches touch handling; the overlay view stays attached to the
                // preview.
                previewView.setOnTouchListener(null)
            }
            Unit
        }
    }

    internal val overlayView = IncodeCameraOverlayView(previewView.context)
}
