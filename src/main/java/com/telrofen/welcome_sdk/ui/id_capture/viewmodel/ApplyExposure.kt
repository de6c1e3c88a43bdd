package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera

/**
 * This class represents a function that applies an exposure value to an [IncodeCamera] instance.
 *
 * @param exposure The exposure value to be applied.
 */
internal class ApplyExposure(private val exposure: Int) : (IncodeCamera<*>) -> Unit {

    /**
     * Applies the exposure value to the given [IncodeCamera] instance.
     *
     * @param camera The [IncodeCamera] instance to apply the exposure value to.
     */
    fun applyExposure(camera: IncodeCamera<*>) {
        // The value is passed on unchanged, with no clamping or check here. The star projection
        // lets one instance work on a camera with any type argument.
        camera.setExposure(exposure)
    }

    /**
     * Invokes the function that applies the exposure value to the given [IncodeCamera] instance.
     *
     * @param camera The [IncodeCamera] instance to apply the exposure value to.
     */
    override fun invoke(camera: IncodeCamera<*>) {
        // This lets the instance be passed wherever a camera callback is expected.
        applyExposure(camera)
    }
}
