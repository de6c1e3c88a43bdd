package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

/**
 * One-time view layout listener used to determine when a layout of a specific view is done.
 */
class DoOnNextLayoutListener(
    private val view: View,
    private val rect: Rect,
    private val callback: (rect: Rect) -> Unit
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed before the callback so it fires only once.
        view.removeOnLayoutChangeListener(this)
        // Uses the constructor's view, not the parameter.
        this.view.getGlobalVisibleRect(rect)
        callback(rect)
    }
}
