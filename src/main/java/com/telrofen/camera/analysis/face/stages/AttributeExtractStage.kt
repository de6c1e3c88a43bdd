/*
 * Estimates face attributes from the session bitmap using the two eye positions found by an
 * earlier step, and stores them on the session's capture info. The stage reads landmarks first,
 * hands a mapper to updateCaptureInfo, and always reports a pass.
 */
package com.telrofen.camera.analysis.face.stages

import camera.analyzers.AnalyzerBase
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceLandmarks

internal class AttributeExtractStage(val faceKitWrapper: FaceKitWrapper) :
    AnalyzerBase<FaceAnalysisSession>(0) {

    override fun analyze(
        preset: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        return extractAttributes(preset, log)
    }

    fun extractAttributes(
        session: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        // Throws IllegalArgumentException when no landmarks were recorded, for example when
        // detection found no face.
        val landmarks = requireNotNull(session.captureInfo.landmarks)

        session.updateCaptureInfo(AttributesMapper(this, session, landmarks))
        return AnalysisPass()
    }

    private class AttributesMapper(
        private val stage: AttributeExtractStage,
        private val session: FaceAnalysisSession,
        private val landmarks: FaceLandmarks
    ) : (FaceCaptureInfo) -> FaceCaptureInfo {
        /**
         * Keeps every other field of the given capture info and replaces only faceAttributes; eye
         * coordinates go right eye first, then left eye, each as x then y.
         */
        override fun invoke(preset: FaceCaptureInfo): FaceCaptureInfo =
            preset.copy(
                faceAttributes = stage.faceKitWrapper.attributesKit.detectAttributes(
                    session.bitmap,
                    landmarks.rightEye.x, landmarks.rightEye.y,
                    landmarks.leftEye.x, landmarks.leftEye.y
                )
            )
    }
}
