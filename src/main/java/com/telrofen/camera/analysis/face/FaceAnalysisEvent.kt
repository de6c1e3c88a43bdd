/*
 * Models every outcome that face analysis can report for a capture as one sealed family of
 * AnalysisEvent types. Each event carries the FaceCaptureInfo of the capture it describes. Results
 * such as Template, Liveness and capture candidates sit beside the rejection cases. Because the
 * hierarchy is sealed, a `when` over it can be exhaustive with no else branch.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import com.telrofen.camera.analysis.AnalysisEvent

sealed interface FaceAnalysisEvent : AnalysisEvent {
    val captureInfo: FaceCaptureInfo

    data class Template(
        override val captureInfo: FaceCaptureInfo,
        val template: String,
    ) : FaceAnalysisEvent

    /**
     * Groups the cases that reject a capture, so a consumer can check `is AnalysisAbortEvent` once
     * instead of naming each case.
     */
    sealed interface AnalysisAbortEvent : FaceAnalysisEvent {
        override val captureInfo: FaceCaptureInfo
    }

    data class Liveness(
        override val captureInfo: FaceCaptureInfo,
        val confidence: Float,
    ) : FaceAnalysisEvent

    /**
     * Holds both the full bitmap and a cropped bitmap of the same candidate.
     */
    data class FaceCaptureCandidateGenerated(
        val bitmap: Bitmap,
        val croppedBitmap: Bitmap,
        override val captureInfo: FaceCaptureInfo,
    ) : FaceAnalysisEvent

    data class MaskDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class HeadCoverDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class LensesDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class ClosedEyesDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class NoFaceDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class FaceDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : FaceAnalysisEvent

    data class FaceNotInConstraint(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class NoLandmarksDetected(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    data class LowImageQuality(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent

    /**
     * Error is not an AnalysisAbortEvent, so code that checks only for aborts will not catch it.
     */
    data class Error(
        override val captureInfo: FaceCaptureInfo,
        val exception: Exception,
    ) : FaceAnalysisEvent

    /**
     * Each sealed parent pairs two directions under one case, so a `when` can match FaceTilted as
     * a whole or Left and Right apart; each child passes its captureInfo up to the parent.
     */
    sealed class FaceTilted(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent {
        data class Left(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceTilted(captureInfo)
    }

    sealed class FaceRotated(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent {
        data class Left(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)
        data class Right(override val captureInfo: FaceCaptureInfo) : FaceRotated(captureInfo)
    }

    sealed class WrongDistance(
        override val captureInfo: FaceCaptureInfo,
    ) : AnalysisAbortEvent {
        data class TooClose(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)
        data class TooFar(override val captureInfo: FaceCaptureInfo) : WrongDistance(captureInfo)
    }
}
