package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Rect
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisResult

/**
 * The capture of the side in progress: the best auto-capture candidate so far (by its side's score), or the
 * frame taken by hand with what the analysis said of it. The candidates come from the analysis' thread.
 */
class CaptureResultHolder {
    private var autoCaptureEvent: DocumentAnalysisEvent.CaptureCandidateGenerated? = null
    private var manualCapture: Bitmap? = null

    var autoCaptureResult: DocumentAnalysisResult? = null
        private set

    @Volatile
    var manualCaptureResult: DocumentAnalysisResult? = null

    @Synchronized
    fun clear() {
        autoCaptureEvent = null
        autoCaptureResult = null
        manualCapture = null
        manualCaptureResult = null
    }

    fun isManualCapture(): Boolean = manualCapture != null

    @Synchronized
    fun containsAutoCaptureResult(): Boolean = autoCaptureEvent != null

    /** Keeps [event] where no candidate is held yet or it scores higher than the one held. */
    @Synchronized
    fun updateAutoCaptureResultConditionally(event: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val held = autoCaptureEvent
        if (held == null || score(event.captureInfo) > score(held.captureInfo)) {
            autoCaptureEvent = event
            autoCaptureResult = DocumentAnalysisResult(event.captureInfo, listOf(event))
        }
    }

    @Synchronized
    fun updateManualCapture(bitmap: Bitmap) {
        manualCapture = bitmap
        manualCaptureResult = null
    }

    fun captureInfo(): CaptureInfo? =
        if (isManualCapture()) manualCaptureResult?.captureInfo else autoCaptureResult?.captureInfo

    /** The analysis' last word on the capture: the candidate, or the manual frame's last event. */
    fun finalEvent(): DocumentAnalysisEvent? =
        if (isManualCapture()) manualCaptureResult?.events?.lastOrNull() else autoCaptureEvent

    /** A frame taken by hand in which the analysis found no document to cut out. */
    fun isManualCaptureAndCandidateNotDetected(): Boolean =
        isManualCapture() && manualCaptureResult?.events?.none { it is DocumentAnalysisEvent.CaptureCandidateGenerated } != false

    /** The captured frame, whole or cut to the document's rectangle; throws where nothing is captured. */
    fun getCaptureRequired(fullFrame: Boolean = false): Bitmap {
        val frame = requireNotNull(manualCapture ?: autoCaptureEvent?.bitmap) { "No capture" }
        if (fullFrame) return frame
        val rect = captureInfo()?.let { it.approximatedRect ?: it.bounds } ?: return frame
        val cut = Rect(rect)
        if (!cut.intersect(0, 0, frame.width, frame.height) || cut.isEmpty) return frame
        return Bitmap.createBitmap(frame, cut.left, cut.top, cut.width(), cut.height())
    }

    private fun score(info: CaptureInfo): Float =
        maxOf(info.frontScore ?: 0f, info.backScore ?: 0f, info.passportScore ?: 0f)
}
