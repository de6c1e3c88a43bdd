/*
 * Returns the camera's current exposure compensation index, read from its exposure state without
 * changing the camera.
 */
package com.telrofen.camera

internal object ExposureCompensationIndexLambda :
    (IncodeCamera.InstanceHolder) -> Int {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Int {
        val exposureState = instanceHolder.cameraInfo.exposureState
        return exposureState.exposureCompensationIndex
    }
}
