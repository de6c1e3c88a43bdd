package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.commons.utils.Side

/** What the document analysis reports of a frame. */
sealed interface DocumentAnalysisEvent {
    val description: String get() = javaClass.simpleName

    data class Blur(val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    data class Glare(val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    data class TooDark(val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    data class NoDocumentDetected(val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    sealed interface NotAligned : DocumentAnalysisEvent {
        val captureInfo: CaptureInfo

        data class PartiallyVisible(override val captureInfo: CaptureInfo) : NotAligned

        data class TooSmall(override val captureInfo: CaptureInfo) : NotAligned

        data class TooLarge(override val captureInfo: CaptureInfo) : NotAligned
    }

    data class BoundsDetected(val side: Side) : DocumentAnalysisEvent

    data class Orientation(val isVertical: Boolean) : DocumentAnalysisEvent

    /** The document's type and side as the frame's classification names them. */
    data class IdTypeExtracted(val idType: String?, val side: Side) : DocumentAnalysisEvent

    /** A barcode that the frame's document holds, read (base64 of its raw content). */
    data class BarcodeRead(val base64Barcode: String, val captureInfo: CaptureInfo) : DocumentAnalysisEvent

    data class CaptureCandidateGenerated(val bitmap: Bitmap, val captureInfo: CaptureInfo) : DocumentAnalysisEvent
}

/** The names that the capture screen's flows give the document analysis' events. */
typealias AnalysisEvent = DocumentAnalysisEvent

typealias AnalyzerEvent = DocumentAnalysisEvent
