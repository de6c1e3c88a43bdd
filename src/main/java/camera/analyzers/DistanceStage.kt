/*
 * Judges the face's distance from the camera from the crop box in faceMetadata. A crop that
 * extends past any image edge means the face is too close. A crop smaller than
 * config.minFaceSizeDimension means it is too far. Either case returns a failure with the matching
 * WrongDistance event, and otherwise an empty pass.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession

class DistanceStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(input: FaceAnalysisSession,
                         onDebug: ((String) -> Unit)?): AnalysisResult {
        val faceMetadata = input.captureInfo.faceMetadata
            ?: throw IllegalArgumentException("Required value was null.")

        val event = run {
            // Example: imageWidth 640, cropLeft 500 and cropSize 200 give 700 > 640, so TooClose.
            // This test runs first, so a crop that is both out of bounds and small is reported
            // TooClose.
            if (faceMetadata.cropLeft < 0 || faceMetadata.cropTop < 0 ||
                faceMetadata.cropLeft + faceMetadata.cropSize >
                faceMetadata.imageWidth || faceMetadata.cropTop +
                faceMetadata.cropHeight > faceMetadata.imageHeight) {

                FaceAnalysisEvent.WrongDistance.TooClose(input.captureInfo)

            } else if (faceMetadata.cropSize < input.config.minFaceSizeDimension) {

                FaceAnalysisEvent.WrongDistance.TooFar(input.captureInfo)

            } else {
                null
            }
        }

        // The run block yields null when neither case applies, and that null selects the pass.
        return if (event != null) {
            AnalysisFailure(event)
        } else {
            AnalysisPass()
        }
    }
}
