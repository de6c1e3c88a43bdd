/*
 * Applies the stored linear zoom, blocking on get(), which throws if the camera rejects the value.
 */
package com.telrofen.camera

internal class SetLinearZoomLambda(
    private val linearZoom: Float
) : (IncodeCamera.InstanceHolder) -> Void? {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Void? {
        return instanceHolder.cameraControl.setLinearZoom(linearZoom).get()
    }
}
