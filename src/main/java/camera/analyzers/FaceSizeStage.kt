/*
 * Checks that the largest face's bounding box lies inside a normalized window from
 * sizeConstraintProvider. Each box edge is divided by the frame size from faceMetadata, so a box
 * inside the frame maps into 0..1. The four edges are then compared with minX, maxX, minY and
 * maxY. The provider is called on every frame, so the window can differ from call to call.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceAnalyzer

class FaceSizeStage(
    private val sizeConstraintProvider: () -> FaceAnalyzer.FaceSizeConstraint)
    : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(input: FaceAnalysisSession,
                         onDebug: ((String) -> Unit)?): AnalysisResult {
        // Example: in a 640x480 frame, a box at x 160 with width 320 gives a horizontal start of
        // 0.25 and an end of 0.75.
        val imgWidth = requireNotNull(input.captureInfo.faceMetadata).imageWidth.toFloat()
        val imgHeight = input.captureInfo.faceMetadata!!.imageHeight.toFloat()
        val confidenceFaceVerticalOffset = input.captureInfo.requireLargestFace().rect.y / imgHeight
        val confidenceFaceHorizontalOffset = input.captureInfo.requireLargestFace().rect.x / imgWidth
        val confidenceFaceHorizontalEnd = (input.captureInfo.requireLargestFace().rect.x +
                input.captureInfo.requireLargestFace().rect.width) / imgWidth
        val confidenceFaceVerticalEnd = (input.captureInfo.requireLargestFace().rect.y +
                input.captureInfo.requireLargestFace().rect.height) / imgHeight

        // The debug message calls the provider separately from the value used for the decision
        // below.
        onDebug?.invoke("Frame: $imgWidth x $imgHeight, FB:$confidenceFaceHorizontalOffset," +
                " y:$confidenceFaceVerticalOffset, xE:$confidenceFaceHorizontalEnd," +
                " yE:$confidenceFaceVerticalEnd), fsc: ${sizeConstraintProvider()}")

        val constraint = sizeConstraintProvider()

        // All four edges must lie inside, with inclusive bounds. Any single edge outside fails
        // with FaceNotInConstraint.
        return if (confidenceFaceHorizontalOffset >= constraint.minX &&
            confidenceFaceHorizontalEnd <= constraint.maxX &&
            confidenceFaceVerticalOffset >= constraint.minY &&
            confidenceFaceVerticalEnd <= constraint.maxY)
        {
            AnalysisPass()
        } else {
            AnalysisFailure(FaceAnalysisEvent.FaceNotInConstraint(input.captureInfo))
        }
    }
}
