/*
 * Stateless camera action, usable wherever a function of IncodeCamera is expected, that sets
 * exposure compensation to its maximum.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import kotlin.jvm.internal.Lambda

internal object SetMaxExposure : Lambda<Unit>(1),
    (IncodeCamera<*>) -> Unit {
    private fun setMaxExposure(camera: IncodeCamera<*>) {
        return camera.setMaxExposureCompensation()
    }

    override fun invoke(camera: IncodeCamera<*>) =
        setMaxExposure(camera)
}
