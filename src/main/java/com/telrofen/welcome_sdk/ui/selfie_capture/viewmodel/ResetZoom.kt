package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.IncodeCamera

/**
 * Action to reset the camera zoom to its default level.
 */
internal class ResetZoom : (IncodeCamera<*>) -> Unit {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    companion object {
        val instance = ResetZoom()
    }

    override fun invoke(camera: IncodeCamera<*>) {
        camera.resetCameraZoom()
    }
}
