package camera.analyzers

import com.telrofen.camera.analysis.c_2
import com.telrofen.camera.analysis.d_2
import com.telrofen.camera.analysis.face.FaceAnalysisEvent

class LensesDetectionStage : AnalyzerBase<com.telrofen.camera.analysis.face.b_2> {

    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    override fun analyze(
        session: com.telrofen.camera.analysis.face.b_2,
        callback: (Any?) -> Unit,
    ): d_2 {
        // When the lenses check is off, the stage passes without reading attributes, so the
        // extraction stage need not run first.
        return if (session.c().isLensesCheckEnabled) {
            val attributes = session.b().d()
            // Otherwise, null attributes throw IllegalArgumentException.
            requireNotNull(attributes) { "Check if ExtractAttributes stage is executed before." }
            if (attributes.eyeglasses) {
                com.telrofen.camera.analysis.b_2(FaceAnalysisEvent.LensesDetected(session.b()))
            } else {
                c_2()
            }
        } else {
            c_2()
        }
    }
}
