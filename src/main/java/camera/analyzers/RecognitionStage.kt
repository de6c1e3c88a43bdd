/*
 * Runs one of two face-kit operations on the session frame, chosen by the mode fixed at
 * construction. The template path scales eye and mouth landmarks by config.scaleFactor and asks
 * recogKit for a template string. It wraps that string in a Template event. The other path hands
 * the full frame and the cached crop to padKit and wraps the returned confidence in a Liveness
 * event. A null result becomes a failure carrying an Error event, and so does an absent kit,
 * because the safe call then yields null.
 */
package camera.analyzers

import logging.AppLogger
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceKitWrapper

// Mode 0 builds a recognition template; any other mode runs the liveness check.
class RecognitionStage(
    private val kit: FaceKitWrapper,
    private val mode: Int
) : AnalyzerBase<FaceAnalysisSession>() {
    override fun analyze(
        input: FaceAnalysisSession,
        onDebug: ((String) -> Unit)?
    ): AnalysisResult {

        return when (mode) {
            0 -> {
                val fullImage = input.bitmap
                // Landmarks are required here, and a missing set throws instead of returning a
                // failure.
                val landmarks =
                    requireNotNull(input.captureInfo.landmarks) { "Required value was null." }
                val scaleFactor = input.config.scaleFactor

                // This local extension scales every landmark coordinate the same way; for example,
                // x 100 with scaleFactor 2 becomes 200.
                fun Float.scale(): Float = this * scaleFactor

                val rightX: Float = landmarks.rightEye.x.scale()
                val rightY: Float = landmarks.rightEye.y.scale()
                val leftX: Float = landmarks.leftEye.x.scale()
                val leftY: Float = landmarks.leftEye.y.scale()

                val mouthX: Float
                val mouthY: Float

                // Without mouth corners, the mouth point falls back to 0,0 rather than failing.
                // With them, it is the midpoint, so corners at x 80 and 120 give 100.
                if (landmarks.hasMouthCorners()) {
                    val leftMouthX = landmarks.leftMouth.x.scale()
                    val leftMouthY = landmarks.leftMouth.y.scale()

                    val rightMouthX = landmarks.rightMouth.x.scale()
                    val rightMouthY = landmarks.rightMouth.y.scale()

                    mouthX = (leftMouthX + rightMouthX) / 2
                    mouthY = (leftMouthY + rightMouthY) / 2
                } else {
                    mouthX = 0f
                    mouthY = 0f
                }

                val tag = fullImage

                // The box is truncated to whole pixels before scaling. x and y are then clamped at
                // 0, and width and height at the frame size; for example, x -3 with factor 2 gives
                // -6, clamped to 0.
                val x = (input.captureInfo.requireLargestFace().rect.x.toInt() * scaleFactor).coerceAtLeast(0)
                val y = (input.captureInfo.requireLargestFace().rect.y.toInt() * scaleFactor).coerceAtLeast(0)
                val w = (input.captureInfo.requireLargestFace().rect.width.toInt() * scaleFactor)
                    .coerceAtMost(fullImage.width)
                val h = (input.captureInfo.requireLargestFace().rect.height.toInt() * scaleFactor)
                    .coerceAtMost(fullImage.height)

                AppLogger.logger.debug("createRecognitionFaceInfo faceWidth: $w,\n            |faceHeight: $h, x: $x, y: $y, \n            |bitmapWidth: ${tag.width}, bitmapHeight: ${tag.height}}".trimMargin())

                // The template is computed from the unscaled full frame plus the scaled eye and
                // mouth points.
                val template: String? =  kit.recogKit?.getTemplate(
                    fullImage,
                        rightX,
                        rightY,
                        leftX,
                        leftY,
                        mouthX,
                        mouthY
                    )
                if (template == null) {
                    AnalysisFailure(
                        FaceAnalysisEvent.Error(
                            input.captureInfo,
                            Exception("Template creation failed.")
                        )
                    )
                } else {
                    AnalysisPass(
                        FaceAnalysisEvent.Template(
                            captureInfo = input.captureInfo,
                            template = template
                        )
                    )
                }
            }

            else -> {
                val fullImage = input.bitmap
                // The liveness path needs the crop cached by an earlier stage and throws if it is
                // missing.
                val cropImage = requireNotNull(input.cachedBitmap) { "Crop image must not be null." }

                // The null handling matches the template path: an absent padKit or a null
                // confidence becomes an Error failure.
                val confidence = kit.padKit?.detectSpoof(
                    fullImage,
                    cropImage,
                    1
                )
                if (confidence == null) {
                    AnalysisFailure(
                        FaceAnalysisEvent.Error(
                            input.captureInfo,
                            Exception("Liveness check failed.")
                        )
                    )
                } else {
                    // The confidence is converted to Float for the event.
                    AnalysisPass(
                        FaceAnalysisEvent.Liveness(
                            captureInfo = input.captureInfo,
                            confidence = confidence.toFloat()
                        )
                    )
                }
            }
        }
    }
}
