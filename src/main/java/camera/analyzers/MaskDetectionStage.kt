/*
 * Fails a face analysis session with a MaskDetected event when the mask check is enabled and the
 * extracted attributes report a mask, and passes it otherwise; evaluate just delegates to
 * checkMask.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class MaskDetectionStage : AnalyzerBase<FaceAnalysisSession> {

    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    override fun evaluate(
        session: FaceAnalysisSession,
        callback: (Any?) -> Unit,
    ): AnalysisResult {
        return checkMask(session, callback)
    }

    fun checkMask(
        session: FaceAnalysisSession,
        callback: (Any?) -> Unit,
    ): AnalysisResult {
        // The attributes are required before the enabled flag is read, so unlike the lenses stage,
        // a missing faceAttributes throws IllegalArgumentException even when the mask check is
        // off.
        val attributes = session.captureInfo.faceAttributes
        requireNotNull(attributes) { "Check if ExtractAttributes stage is executed before." }

        return if (session.config.isMaskCheckEnabled && attributes.mask) {
            AnalysisFailure(FaceAnalysisEvent.MaskDetected(session.captureInfo))
        } else {
            AnalysisPass()
        }
    }
}
