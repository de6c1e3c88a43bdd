/*
 * Submits one scanned barcode string through the view model's capture repository. Called from a
 * coroutine, it works on shared view model state: the camera preview and the repository's metadata
 * builder.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Hides the camera preview, records the preview resolution and camera facing
 * in the capture metadata, then sends the scanned barcode.
 */
internal class BarcodeSubmitter(
    private val model: IdCaptureViewModel,
    private val barcode: String,
) {

    suspend fun runSuspend(
        scope: CoroutineScope,
    ): Any? {
        model.apply {
            hideCameraPreview()
            idCaptureRepository.apply {
                with(metadataBuilder) {
                    // When no preview resolution is known, the metadata resolution is left
                    // untouched rather than cleared.
                    incodeCamera.previewResolution?.run {
                        resolution = AssetInfoRequest.Resolution(width, height)
                    }
                    // Any facing other than FRONT is recorded as BACK.
                    cameraFacing = if (incodeCamera.config.cameraSelector.facing == IncodeCameraSelector.Facing.FRONT) {
                        CameraFacing.FRONT
                    } else {
                        CameraFacing.BACK
                    }
                }
                // Runs after the metadata fields are set, so they are already filled in when the
                // barcode is sent.
                idCaptureRepository.sendBarcode(barcode)
            }
        }
        // Returns null once sendBarcode returns; its exceptions propagate to the caller.
        return null
    }
}
