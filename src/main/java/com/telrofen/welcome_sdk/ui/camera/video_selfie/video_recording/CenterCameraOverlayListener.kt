/*
 * Global layout listener that gives the fragment's camera overlay a bottom margin equal to the
 * height of the hosting activity's progress layout, read once a layout pass has run so the height
 * is measured.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.view.ViewTreeObserver
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity

class CenterCameraOverlayListener(
    private val fragment: VideoRecordingFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val progressLayout = (fragment.activity as? VideoSelfieActivity)?.binding?.videoSelfieProgressLayout
        // The listener removes itself only when the progress layout is found; if the activity is
        // not a VideoSelfieActivity or has no binding, nothing is removed.
        progressLayout?.let { view ->
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
        // Height of the progress layout, or 0 when it isn't available.
        val progressLayoutHeight = progressLayout?.height?.toFloat() ?: 0f
        // For example, a 120 px progress layout gives a 120 px bottom margin; with no fragment
        // binding the margin is not set.
        fragment.binding?.cameraOverlay?.let { cameraOverlay ->
            cameraOverlay.setMarginBottom(progressLayoutHeight)
        }
    }
}
