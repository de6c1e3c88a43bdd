/*
 * Bundles the full frame, the cached face crop and the capture info into a
 * FaceCaptureCandidateGenerated event and returns it inside a pass. This stage never returns a
 * failure. The crop must already be cached by an earlier crop stage, so it belongs after that
 * stage.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class FaceCandidateStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        return createCandidate(input, onDebug)
    }

    fun createCandidate(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {

        val fullImage = input.bitmap
        // A missing crop throws instead of producing a failure result.
        val faceImage = input.cachedBitmap
            ?: throw IllegalArgumentException("Check if Crop stage is executed before FaceCaptureCandidate stage")

        val faceInfo = input.captureInfo

        val candidate = FaceAnalysisEvent.FaceCaptureCandidateGenerated(
            bitmap = fullImage,
            croppedBitmap = faceImage,
            captureInfo = faceInfo
        )

        return AnalysisPass(candidate)
    }
}
