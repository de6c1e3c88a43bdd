/*
 * Stateless camera action, usable wherever a function of IncodeCamera is expected, that zooms the
 * camera to its maximum.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import kotlin.jvm.internal.Lambda

internal object ZoomToMax : Lambda<Unit>(1), (IncodeCamera<*>) -> Unit {
    private fun zoomToMax(camera: IncodeCamera<*>) {
        return camera.zoomCameraToMax()
    }

    override fun invoke(camera: IncodeCamera<*>) =
        zoomToMax(camera)
}
