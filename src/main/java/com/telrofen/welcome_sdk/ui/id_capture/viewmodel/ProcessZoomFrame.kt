/*
 * Handles one zoomed frame: analyzes it, passes it to the repository for the current side of the
 * ID, and records in the metadata whether the zoom test passed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.remote.beans.IdType
import com.telrofen.welcome_sdk.results.Status

internal class ProcessZoomFrame(private val viewModel: IdCaptureViewModel) {
    suspend fun runZoomFrame(frame: Bitmap) {
        // Throws NullPointerException if the frame analyzer has not been set.
        val analysisResult = viewModel.frameAnalyzerWrapper.frameAnalyzer!!.processBitmap(frame)
        // Any document type other than BACK_ID is reported as FRONT_ID.
        val iDType = if (viewModel.documentType == DocumentType.BACK_ID) IdType.BACK_ID else IdType.FRONT_ID

        // send zoom frame
        viewModel.idCaptureRepository.sendZoomedFrameIfNeeded(iDType, frame)

        if (viewModel.isZoomTestSuccessful(analysisResult)) {
            viewModel.idCaptureRepository.metadataBuilder.zoomTestStatus = Status.PASS
        } else {
            viewModel.idCaptureRepository.metadataBuilder.zoomTestStatus = Status.FAIL
        }
    }
}
