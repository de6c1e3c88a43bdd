/*
 * Passes only when landmarks exist and include both eyes, the mouth corners and the nose tip.
 * Missing landmarks or any absent point produce NoLandmarksDetected.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class LandmarksStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        // takeIf turns an incomplete set into null, so one elvis branch handles both the absent
        // and the incomplete case.
        return input.captureInfo.landmarks
            ?.takeIf {
                it.hasRightEye &&
                it.hasLeftEye && (
                    it.hasMouthCorners() && it.hasNoseTip
                )
            }?.let { AnalysisPass() }
            ?: AnalysisFailure(FaceAnalysisEvent.NoLandmarksDetected(input.captureInfo))
    }
}
