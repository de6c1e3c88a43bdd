/*
 * Flips the torch from its last reported state, returning the future without waiting on it, unlike
 * the zoom lambdas.
 */
package com.telrofen.camera

import androidx.camera.core.TorchState
import com.google.common.util.concurrent.ListenableFuture

internal object ToggleTorchLambda : (IncodeCamera.InstanceHolder) -> ListenableFuture<Void> {

    override fun invoke(holder: IncodeCamera.InstanceHolder): ListenableFuture<Void> {
        val torchState: Int? = holder.cameraInfo.torchState.value
        return when (torchState) {
            // No torch state has been observed yet, so the torch is treated as off and switched
            // on.
            null -> {
                holder.cameraControl.enableTorch(true)
            }

            // Torch is currently on.
            TorchState.ON -> {
                holder.cameraControl.enableTorch(false)
            }

            else -> holder.cameraControl.enableTorch(true)
        }
    }
}
