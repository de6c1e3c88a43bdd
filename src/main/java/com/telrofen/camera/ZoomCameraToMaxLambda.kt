/*
 * Zooms to the reported maximum ratio, blocking until applied; with no zoom state yet, the !!
 * throws.
 */
package com.telrofen.camera

internal object ZoomCameraToMaxLambda : (IncodeCamera.InstanceHolder) -> Void? {

    override fun invoke(holder: IncodeCamera.InstanceHolder): Void? {
        return holder.cameraControl.setZoomRatio(
            holder.cameraInfo.zoomState.value!!.maxZoomRatio
        ).get()
    }
}
