package camera.analyzers

import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent

class MaskDetectionStage : AnalyzerBase<com.telrofen.camera.analysis.face.b_2> {

    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    override fun analyze(
        session: com.telrofen.camera.analysis.face.b_2,
        callback: (Any?) -> Unit,
    ): d_2 {
        return checkMask(session, callback)
    }

    fun checkMask(
        session: com.telrofen.camera.analysis.face.b_2,
        callback: (Any?) -> Unit,
    ): d_2 {
        val attributes = session.b().d()
        // Attributes are required even when the mask check is off; null throws
        // IllegalArgumentException.
        requireNotNull(attributes) { "Check if ExtractAttributes stage is executed before." }

        // A disabled check and no mask both give the pass result.
        return if (session.c().isMaskCheckEnabled && attributes.mask) {
            com.telrofen.camera.analysis.b_2(FaceAnalysisEvent.MaskDetected(session.b()))
        } else {
            c_2()
        }
    }
}
