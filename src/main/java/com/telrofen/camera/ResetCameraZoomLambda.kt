/*
 * Sets zoom ratio 1.0 and blocks on get() until the camera applies it.
 */
package com.telrofen.camera

internal object ResetCameraZoomLambda : (IncodeCamera.InstanceHolder) -> Void? {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Void? {
        return instanceHolder.cameraControl.setZoomRatio(1.0f).get()
    }
}
