package com.telrofen.welcome_sdk.ui.common

import androidx.camera.core.ImageProxy
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer

// CameraFrameForwarder.kt — Handles camera frame forward by invoking onCameraFrame with the provided frame
internal class CameraFrameForwarder(
    private val receiver: CameraXVideoCapturer
) : (ImageProxy) -> Unit {

    /**
     * Lets the instance stand in wherever an (ImageProxy) -> Unit callback is expected.
     */
    override fun invoke(frame: ImageProxy) {
        forwardFrame(frame)
    }

    /**
     * Passes the frame to the receiver unchanged.
     */
    fun forwardFrame(frame: ImageProxy) {
        receiver.onCameraFrame(frame)
    }

}
