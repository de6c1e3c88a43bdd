/*
 * Measures centre brightness and blurriness of the session bitmap with ImageProcessingKit and
 * stores both on the capture info through a mapper passed to updateCaptureInfo; the stage never
 * fails the analysis.
 */
package com.telrofen.camera.analysis.face.stages

import camera.analyzers.AnalyzerBase
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.recogkit.ImageProcessingKit

internal class BrightnessBlurStage : AnalyzerBase<FaceAnalysisSession>(0) {

    override fun analyze(
        preset: FaceAnalysisSession,
        log: ((message: String) -> Unit)?
    ): AnalysisResult {
        preset.updateCaptureInfo(BrightnessBlurMapper(preset))

        return AnalysisPass()
    }


    private class BrightnessBlurMapper(private val session: FaceAnalysisSession) :
        (FaceCaptureInfo) -> FaceCaptureInfo {
        /**
         * Both values are taken from the whole session bitmap, not a face crop, and copy carries
         * every other capture info field over unchanged.
         */
        override fun invoke(preset: FaceCaptureInfo): FaceCaptureInfo {
            return preset.copy(
                brightness = ImageProcessingKit.getCenterBrightnessLevel(session.bitmap),
                blurriness = ImageProcessingKit.getBlurrinessLevel(session.bitmap)
            )
        }
    }
}
