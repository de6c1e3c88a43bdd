package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisResult

/**
 * The capture of the side in progress: the frame taken by hand with what the analysis said of it. The members that
 * fill it stand with their callers, which are left out of the build (IdCaptureViewModel).
 */
class CaptureResultHolder {
    private var manualCapture: Bitmap? = null

    @Volatile
    private var manualCaptureResult: DocumentAnalysisResult? = null

    fun isManualCapture(): Boolean = manualCapture != null

    /** A frame taken by hand in which the analysis found no document to cut out. */
    fun isManualCaptureAndCandidateNotDetected(): Boolean =
        isManualCapture() && manualCaptureResult?.events?.none { it is DocumentAnalysisEvent.CaptureCandidateGenerated } != false
}
