package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import camera.analyzers.ClosedEyesStage
import camera.analyzers.DistanceStage
import camera.analyzers.FaceCandidateStage
import camera.analyzers.FaceDetectedStage
import camera.analyzers.FaceSizeStage
import camera.analyzers.HeadCoverStage
import camera.analyzers.HeadTiltStage
import camera.analyzers.LandmarksStage
import camera.analyzers.LensesDetectionStage
import camera.analyzers.MaskDetectionStage
import camera.analyzers.RecognitionStage
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.face.stages.AttributeExtractStage
import com.telrofen.camera.analysis.face.stages.BrightnessBlurStage
import com.telrofen.camera.analysis.face.stages.CropImageStage
import com.telrofen.camera.analysis.face.stages.FaceDetectStage
import com.telrofen.camera.analysis.face.stages.FaceQualityStage
import com.telrofen.recogkit.FaceAttributesDetectorKit
import com.telrofen.recogkit.FacePadKit
import com.telrofen.recogkit.RecogKit
import com.telrofen.recogkit.SelfieFaceDetectorKit
import com.telrofen.recogkit.SelfieFaceQualityKit

/**
 * The face analysis: each frame goes through the face kits' stages (light and blur, detection, attributes,
 * quality), then the stages that judge the face (found, landmarks, size, distance, tilt, eyes, head cover, mask,
 * glasses), the crop, the template and liveness (where their kits are there) and the capture candidate, stopping
 * at the first that fails. [previewSize] is the size (px) of the camera preview that the frames come from.
 */
class FaceAnalyzer private constructor(
    private val config: Config,
    kits: FaceKitWrapper,
    val previewSize: Float,
) : FrameAnalyzer<FaceAnalysisResult, FaceAnalysisEvent> {
    private val stages = listOf(
        BrightnessBlurStage(), FaceDetectStage(kits), AttributeExtractStage(kits), FaceQualityStage(kits),
        FaceDetectedStage(), LandmarksStage(), FaceSizeStage(config.faceSizeConstraint), DistanceStage(),
        HeadTiltStage(), ClosedEyesStage(), HeadCoverStage(), MaskDetectionStage(), LensesDetectionStage(),
        CropImageStage(),
    ) + listOfNotNull(
        kits.recogKit?.let { RecognitionStage(kits, 0) },
        kits.padKit?.let { RecognitionStage(kits, 1) },
        FaceCandidateStage(),
    )

    override fun processBitmap(bitmap: Bitmap): FaceAnalysisResult {
        val session = FaceAnalysisSession(config, bitmap)
        val events = FrameAnalyzer.runStages(stages, session).filterIsInstance<FaceAnalysisEvent>()
        return FaceAnalysisResult(session.captureInfo, events)
    }

    override fun frameEvents(bitmap: Bitmap): List<FaceAnalysisEvent> = processBitmap(bitmap).events

    /**
     * A head turned or tilted past [faceTiltRotationAngle] degrees fails the frame; a face crop under
     * [minFaceSizeDimension] pixels is too far; each check flag turns its attribute stage on.
     */
    data class Config(
        val minFaceSizeDimension: Float = 0f,
        val isClosedEyesCheckEnabled: Boolean = false,
        val isMaskCheckEnabled: Boolean = false,
        val isLensesCheckEnabled: Boolean = false,
        val isHeadCoverCheckEnabled: Boolean = false,
        val faceTiltRotationAngle: Float = 15f,
        val faceSizeConstraint: () -> FaceSizeConstraint = { FaceSizeConstraint() },
        val faceDetectorThreshold: Float = 0.5f,
        val scaleFactor: Int = 1,
    )

    /** Where the face's edges must lie, as shares of the frame's width (x) and height (y). */
    data class FaceSizeConstraint(
        val minX: Float = 0f,
        val minY: Float = 0f,
        val maxX: Float = 1f,
        val maxY: Float = 1f,
    )

    companion object {
        /**
         * The analysis over the SDK's face kits; null without the detector, quality or attribute kit (their
         * models are missing). The template and liveness kits are optional.
         */
        fun initOrNull(
            detectorKit: SelfieFaceDetectorKit?,
            qualityKit: SelfieFaceQualityKit?,
            recogKit: RecogKit?,
            attributesKit: FaceAttributesDetectorKit?,
            padKit: FacePadKit?,
            config: Config,
            previewSize: Float,
        ): FaceAnalyzer? {
            if (detectorKit == null || qualityKit == null || attributesKit == null) return null
            return FaceAnalyzer(config, FaceKitWrapper(detectorKit, qualityKit, attributesKit, recogKit, padKit), previewSize)
        }
    }
}
