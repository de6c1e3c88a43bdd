/*
 * True only if the maximum zoom ratio exceeds the minimum; equal ratios such as 1.0 and 1.0, or no
 * state at all, give false.
 */
package com.telrofen.camera

import androidx.camera.core.ZoomState

internal object ZoomSupportedLambda :
    (IncodeCamera.InstanceHolder) -> Boolean {

    override fun invoke(instanceHolder: IncodeCamera.InstanceHolder): Boolean {
        return instanceHolder.cameraInfo.zoomState.value?.let { state: ZoomState ->
            state.maxZoomRatio > state.minZoomRatio
        } ?: false
    }
}
