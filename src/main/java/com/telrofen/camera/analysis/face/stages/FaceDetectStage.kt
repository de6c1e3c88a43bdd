/*
 * Runs the face detector on the session bitmap and records the detected faces, plus landmarks and
 * metadata from the first face, on the capture info. Detection happens in the mapper given to
 * updateCaptureInfo, and the timing wraps that call. When the capture info then reports faces, the
 * largest face's size and the elapsed time go to the optional log. The stage passes whether or not
 * a face was found.
 */
package com.telrofen.camera.analysis.face.stages

import camera.analyzers.AnalyzerBase
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceLandmarks
import com.telrofen.camera.analysis.face.FaceMetadata
internal class FaceDetectStage(val faceKitWrapper: FaceKitWrapper) : AnalyzerBase<FaceAnalysisSession>(0) {

    override fun analyze(
        preset: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        val startTime = System.currentTimeMillis()
        preset.updateCaptureInfo(FaceDetectMapper(this, preset))
        val endTime = System.currentTimeMillis()
        if (preset.captureInfo.hasFaces) {
            log?.invoke(
                """    Detected face size width: ${preset.captureInfo.requireLargestFace().rect.width},
                    |height: ${preset.captureInfo.requireLargestFace().rect.height}
                    |""".trimMargin()
            )
            log?.invoke("    face detection took:${endTime - startTime}. Found faces: ${preset.captureInfo.faces?.size}")
        }
        return AnalysisPass()
    }

    private class FaceDetectMapper(
        private val stage: FaceDetectStage,
        private val session: FaceAnalysisSession
    ) : (FaceCaptureInfo) -> FaceCaptureInfo {
        override fun invoke(preset: FaceCaptureInfo): FaceCaptureInfo {
            val faces = stage.faceKitWrapper.detectorKit.detect(
                session.bitmap,
                session.config.faceDetectorThreshold
            )
            // Only the first face in the detector's list supplies landmarks. With no faces,
            // landmarks and face metadata both stay null, which makes later stages that require
            // landmarks throw.
            val faceLandmarks = faces.firstOrNull()?.let {
                FaceLandmarks.fromFace(it)
            }
            val faceMetaData = if (faceLandmarks != null) {
                FaceMetadata(faceLandmarks, session.bitmap)
            } else {
                null
            }
            return preset.copy(
                faces = faces,
                landmarks = faceLandmarks,
                faceMetadata = faceMetaData
            )
        }
    }
}
