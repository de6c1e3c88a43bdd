/*
 * Stateless camera action, usable wherever a function of IncodeCamera is expected, that resets the
 * camera's zoom.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import kotlin.jvm.internal.Lambda

internal object ResetZoom: Lambda<Unit>(1), (IncodeCamera<*>) -> Unit {
    private fun resetZoom(camera: IncodeCamera<*>) {
        return camera.resetCameraZoom()
    }

    override fun invoke(camera: IncodeCamera<*>) =
        resetZoom(camera)
}
