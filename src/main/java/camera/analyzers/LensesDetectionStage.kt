/*
 * Fails a face analysis session with a LensesDetected event when the lenses check is enabled and
 * the extracted attributes report eyeglasses, and passes it otherwise.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class LensesDetectionStage : AnalyzerBase<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    override fun evaluate(
        session: FaceAnalysisSession,
        callback: (Any?) -> Unit,
    ): AnalysisResult {
        // With the check disabled, the attributes are never read, so this stage passes even if
        // attribute extraction has not run. When it is enabled, a null faceAttributes throws
        // IllegalArgumentException from requireNotNull.
        return if (session.config.isLensesCheckEnabled) {
            val attributes = session.captureInfo.faceAttributes
            requireNotNull(attributes) { "Check if ExtractAttributes stage is executed before." }
            if (attributes.eyeglasses) {
                AnalysisFailure(FaceAnalysisEvent.LensesDetected(session.captureInfo))
            } else {
                AnalysisPass()
            }
        } else {
            AnalysisPass()
        }
    }
}
