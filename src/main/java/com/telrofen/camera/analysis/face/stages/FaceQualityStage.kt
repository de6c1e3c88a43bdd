/*
 * Scores face image quality from the session bitmap and five landmark points, stores the score on
 * the capture info, and turns a failed quality check into a LowImageQuality failure. Landmarks
 * must already be set.
 */
package com.telrofen.camera.analysis.face.stages

import camera.analyzers.AnalyzerBase
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.recogkit.QualityResult

class FaceQualityStage(val faceKitWrapper: FaceKitWrapper) :
    AnalyzerBase<FaceAnalysisSession>(0) {
    override fun analyze(
        preset: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        val faceImage = preset.bitmap
        val landmarks = requireNotNull(preset.captureInfo.landmarks)

        // Points go right eye, left eye, nose tip, right mouth corner and left mouth corner, each
        // as x then y.
        val qualityResult = faceKitWrapper.qualityKit.estimateFaceQuality(
            faceImage,
            landmarks.rightEye.x, landmarks.rightEye.y,
            landmarks.leftEye.x, landmarks.leftEye.y,
            landmarks.noseTip.x, landmarks.noseTip.y,
            landmarks.rightMouth.x, landmarks.rightMouth.y,
            landmarks.leftMouth.x, landmarks.leftMouth.y
        )

        // The score is stored before the pass check, so it is recorded even when the result is a
        // failure, and the failure event carries the capture info read after this call.
        preset.updateCaptureInfo(FaceQualityMapper(qualityResult))

        return if (qualityResult.qualityPass)
            AnalysisPass()
        else AnalysisFailure(
            FaceAnalysisEvent.LowImageQuality(
                preset.captureInfo
            )
        )
    }

    private class FaceQualityMapper(private val result: QualityResult) :
        (FaceCaptureInfo) -> FaceCaptureInfo {

        override fun invoke(preset: FaceCaptureInfo): FaceCaptureInfo {
            return preset.copy(qualityScore = result.qualityScore)
        }
    }
}
