package com.telrofen.camera

import cameraimpl.ExposureState

internal object ExposureCompensationIndexLambda :
    (IncodeCamera.InstanceHolder) -> Int {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Int {
        // The cast throws ClassCastException if cameraInfo supplies any other exposure state type.
        val exposureState = instanceHolder.cameraInfo.exposureState as ExposureState
        // The index is read under the exposure state's own lock.
        return synchronized(exposureState.lock) { exposureState.exposureCompensationIndex }
    }
}
