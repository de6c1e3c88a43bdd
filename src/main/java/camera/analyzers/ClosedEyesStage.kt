/*
 * A face-analysis stage that fails the frame when the face attributes report closed eyes and the
 * session config enables this check. It reads faceAttributes filled in by an earlier stage, so it
 * must run after that stage. analyze only delegates to checkClosedEyes.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class ClosedEyesStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        return checkClosedEyes(input, onDebug)
    }

    fun checkClosedEyes(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        // Missing attributes throw rather than fail or pass, so a stage run in the wrong order
        // shows up at once instead of skipping the check.
        val faceAttributes = input.captureInfo.faceAttributes
            ?: throw IllegalArgumentException("Check if ExtractAttributes stage is executed before.")

        // With the check disabled the frame passes even with closed eyes, and the pass carries no
        // event.
        return if (input.config.isClosedEyesCheckEnabled) {
            if (faceAttributes.closedEyes) {
                AnalysisFailure(FaceAnalysisEvent.ClosedEyesDetected(input.captureInfo))
            } else {
                AnalysisPass()
            }
        } else {
            AnalysisPass()
        }
    }
}
