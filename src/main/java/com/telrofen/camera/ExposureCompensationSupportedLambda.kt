/*
 * Reports whether the camera's exposure state allows exposure compensation, only reading it and
 * changing no setting.
 */
package com.telrofen.camera

internal object ExposureCompensationSupportedLambda :
    (IncodeCamera.InstanceHolder) -> Boolean {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Boolean {
        return instanceHolder.cameraInfo.exposureState.isExposureCompensationSupported
    }
}
