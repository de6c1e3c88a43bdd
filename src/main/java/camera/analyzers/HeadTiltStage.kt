/*
 * Fails the frame when the largest face's yaw or roll magnitude exceeds
 * config.faceTiltRotationAngle, and reports the direction of the turn. Yaw is examined before
 * roll, so only one event comes out even when both angles are out of range. Frames within the
 * limit get an empty pass.
 */
package camera.analyzers

import com.telrofen.camera.analysis.AnalysisEvent
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import kotlin.math.abs

class HeadTiltStage : AnalyzerBase<FaceAnalysisSession>() {

    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        return checkHeadTilt(input, onDebug)
    }

    fun checkHeadTilt(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {
        val faceInfo = input.captureInfo.requireLargestFace()
        val rotationY = faceInfo.yaw
        val rotationZ = faceInfo.roll

        // The comparison is strict, so an angle exactly at the limit passes. Each flag is true for
        // either sign of the angle.
        val rotationYTooLeft = abs(rotationY) > input.config.faceTiltRotationAngle
        val rotationZTooLeft = abs(rotationZ) > input.config.faceTiltRotationAngle

        return if (rotationYTooLeft || rotationZTooLeft) {

            // Example with a limit of 15: yaw 20 and roll -30 both exceed it, but the yaw branch
            // wins and gives FaceRotated.Right.
            val event: AnalysisEvent = when {
                rotationYTooLeft -> {
                    if (rotationY > 0) {
                        FaceAnalysisEvent.FaceRotated.Right(input.captureInfo)
                    } else {
                        FaceAnalysisEvent.FaceRotated.Left(input.captureInfo)
                    }
                }

                else -> {
                    // The sign mapping runs opposite to yaw: positive roll reports Left, while
                    // positive yaw reports Right.
                    if (rotationZ > 0) {
                        FaceAnalysisEvent.FaceTilted.Left(input.captureInfo)
                    } else {
                        FaceAnalysisEvent.FaceTilted.Right(input.captureInfo)
                    }
                }
            }
            AnalysisFailure(event)
        } else {
            AnalysisPass()
        }
    }
}
