package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.IncodeCamera

/**
 * Action to zoom the camera to its maximum level.
 *
 * Uses the [IncodeCamera] zoom control to set maximum zoom.
 */
internal class ZoomToMax : (IncodeCamera<*>) -> Unit {
    /**
     * Holds no state, so one shared instance serves every caller instead of allocating per use.
     */
    companion object {
        val instance = ZoomToMax()
    }

    override fun invoke(camera: IncodeCamera<*>) {
        camera.zoomCameraToMax()
    }
}
