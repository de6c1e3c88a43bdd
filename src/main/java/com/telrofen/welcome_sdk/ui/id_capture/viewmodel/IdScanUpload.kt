/*
 * Runs one ID scan upload. It hides the preview, runs injection detection, and records the camera
 * resolution and facing on the repository's metadata builder. Only then does it store and upload
 * the front image and an optional reverse image.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult

private class IdScanUpload(
    private val viewModel: IdCaptureViewModel,
    private val bitmap: Bitmap,
    private val reverseBitmap: Bitmap?
) {
    suspend fun run(): IdScanResult {

        viewModel.hideCameraPreview()
        viewModel.performInjectionDetection()

        val metadataBuilder = viewModel.idCaptureRepository.metadataBuilder
        // If the preview resolution is null, the builder's resolution is left as it was.
        viewModel.incodeCamera.previewResolution?.let {
            metadataBuilder.resolution = AssetInfoRequest.Resolution(
                width = it.width,
                height = it.height
            )
        }

        metadataBuilder.facing =
            if (viewModel.incodeCamera.config.cameraSelector.facing == IncodeCameraSelector.Facing.FRONT) {
                CameraFacing.FRONT
            } else {
                CameraFacing.BACK
            }

        return viewModel.idCaptureRepository.storeAndUpload(
            viewModel.selectedIdType,
            viewModel.documentType,
            if (viewModel.captureResultHolder.isManualCapture()) CaptureType.MANUAL else CaptureType.AUTO,
            documentImage = bitmap,
            reverseImage = reverseBitmap
        )
    }
}
