/*
 * Gates the pipeline on whether any face was found. It returns a pass carrying FaceDetected or a
 * failure carrying NoFaceDetected, and both results wrap the same capture info.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class FaceDetectedStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        return checkFaceDetected(input, onDebug)
    }

    fun checkFaceDetected(input: FaceAnalysisSession,
                          onDebug: ((String) -> Unit)?): AnalysisResult {
        // hasFaces comes straight from captureInfo, and no config flag can turn this check off.
        if (input.captureInfo.hasFaces) {
            return AnalysisPass(FaceAnalysisEvent.FaceDetected(input.captureInfo))
        } else {
            return AnalysisFailure(FaceAnalysisEvent.NoFaceDetected(input.captureInfo))
        }
    }
}
