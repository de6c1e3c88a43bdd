package com.telrofen.camera

import cameraimpl.ExposureState

internal object ExposureCompensationSupportedLambda :
    (IncodeCamera.InstanceHolder) -> Boolean {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Boolean {
        // Throws ClassCastException when exposureState is not a cameraimpl.ExposureState.
        return (instanceHolder.cameraInfo.exposureState as ExposureState).isExposureCompensationSupported
    }
}
