/*
 * Stateless camera action, usable wherever a function of IncodeCamera is expected, that sets
 * exposure compensation to its minimum.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import kotlin.jvm.internal.Lambda

internal object SetMinExposure: Lambda<Unit>(1), (IncodeCamera<*>) -> Unit {
    private fun setMinExposure(camera: IncodeCamera<*>) {
        return camera.setMinExposureCompensation()
    }

    override fun invoke(camera: IncodeCamera<*>) =
        setMinExposure(camera)
}
