package camera.analyzers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisSession
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceLandmarks
import com.telrofen.camera.analysis.face.FaceMetadata
import com.telrofen.camera.analysis.face.stages.AttributeExtractStage
import com.telrofen.camera.analysis.face.stages.BrightnessBlurStage
import com.telrofen.camera.analysis.face.stages.CropImageStage
import com.telrofen.camera.analysis.face.stages.FaceDetectStage
import com.telrofen.camera.analysis.face.stages.FaceQualityStage
import com.telrofen.recogkit.Face
import com.telrofen.recogkit.FaceAttributes
import com.telrofen.recogkit.FaceAttributesDetectorKit
import com.telrofen.recogkit.FacePadKit
import com.telrofen.recogkit.RecogKit
import com.telrofen.recogkit.SelfieFaceDetectorKit
import com.telrofen.recogkit.SelfieFaceQualityKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The selfie stages judge the face that the frame holds: found, size, distance, tilt, eyes, mask and glasses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceStagesTest {
    private val config = FaceAnalyzer.Config(
        minFaceSizeDimension = 150f,
        isClosedEyesCheckEnabled = true,
        isMaskCheckEnabled = true,
        isLensesCheckEnabled = true,
    )

    /** A 400 px frame holding one face whose eyes are [eyeGap] px apart, turned by [yaw] degrees. */
    private fun session(eyeGap: Float = 100f, yaw: Float = 0f, attributes: FaceAttributes = FaceAttributes(false, false, false, false)) =
        FaceAnalysisSession(config, Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)).apply {
            val face = Face(
                Face.Rect(100f, 80f, 200f, 260f), yaw = yaw,
                rightEye = PointF(200 - eyeGap / 2, 160f), leftEye = PointF(200 + eyeGap / 2, 160f),
                rightMouthCorner = PointF(170f, 260f), leftMouthCorner = PointF(230f, 260f), noseTip = PointF(200f, 210f),
            )
            val landmarks = FaceLandmarks.fromFace(face)
            updateCaptureInfo {
                it.copy(faces = listOf(face), landmarks = landmarks, faceMetadata = FaceMetadata(landmarks, bitmap), faceAttributes = attributes)
            }
        }

    private val kits = FaceKitWrapper(
        SelfieFaceDetectorKit("detector"), SelfieFaceQualityKit("quality", 0.1f), FaceAttributesDetectorKit("attributes"),
        RecogKit(), FacePadKit(),
    )

    /** The stages that judge the face, then those that cut and hand out the capture. */
    private val stages = listOf(
        FaceDetectedStage(), LandmarksStage(), FaceSizeStage { FaceAnalyzer.FaceSizeConstraint(0.2f, 0.2f, 0.8f, 0.95f) },
        DistanceStage(), HeadTiltStage(), ClosedEyesStage(), MaskDetectionStage(), LensesDetectionStage(),
        CropImageStage(), FaceCandidateStage(),
    )

    /** The first stage's failure event, or the candidate that the last stage makes of a frame that passed all. */
    private fun run(session: FaceAnalysisSession, stages: List<AnalyzerBase<FaceAnalysisSession>> = this.stages): Any? {
        for (stage in stages) when (val result = stage.analyze(session, null)) {
            is AnalysisFailure -> return result.event
            is AnalysisPass -> if (stage is FaceCandidateStage) return result.event
        }
        return null
    }

    /** A light face on a dark frame, its eyes open (dark pupils) or closed. */
    private fun frame(eyesOpen: Boolean) = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(40, 40, 40))
        val canvas = Canvas(this)
        canvas.drawOval(120f, 90f, 280f, 310f, Paint().apply { color = Color.rgb(200, 200, 200) })
        if (eyesOpen) listOf(168f, 232f).forEach { canvas.drawCircle(it, 178f, 6f, Paint().apply { color = Color.rgb(20, 20, 20) }) }
    }

    /** One test in the class: the app starts for each test, and its registrations are process-wide. */
    @Test
    fun aGoodFaceBecomesTheCaptureCandidateAndEachStageRejectsItsFault() {
        // A camera frame, through the face kits and every stage.
        val kitStages = listOf(BrightnessBlurStage(), FaceDetectStage(kits), AttributeExtractStage(kits), FaceQualityStage(kits)) +
            stages.dropLast(1) + listOf(RecognitionStage(kits, 0), RecognitionStage(kits, 1), FaceCandidateStage())
        val open = FaceAnalysisSession(config, frame(eyesOpen = true))
        assertTrue(run(open, kitStages) is FaceAnalysisEvent.FaceCaptureCandidateGenerated)
        assertTrue(open.captureInfo.largestFace!!.rect.width in 150f..170f)
        assertTrue(run(FaceAnalysisSession(config, frame(eyesOpen = false)), kitStages) is FaceAnalysisEvent.ClosedEyesDetected)

        // Faces that the frame holds, each with one fault.
        val good = session()
        val candidate = run(good) as FaceAnalysisEvent.FaceCaptureCandidateGenerated
        assertEquals(good.captureInfo.faceMetadata!!.cropSize.toInt(), candidate.croppedBitmap.width)

        assertTrue(run(session().apply { updateCaptureInfo { it.copy(faces = emptyList()) } }) is FaceAnalysisEvent.NoFaceDetected)
        assertTrue(run(session(eyeGap = 40f)) is FaceAnalysisEvent.WrongDistance.TooFar)
        assertTrue(run(session(eyeGap = 160f)) is FaceAnalysisEvent.WrongDistance.TooClose)
        assertTrue(run(session(yaw = 30f)) is FaceAnalysisEvent.FaceRotated.Right)
        assertTrue(run(session(attributes = FaceAttributes(true, false, false, false))) is FaceAnalysisEvent.ClosedEyesDetected)
        assertTrue(run(session(attributes = FaceAttributes(false, false, true, false))) is FaceAnalysisEvent.MaskDetected)
        assertTrue(run(session(attributes = FaceAttributes(false, false, false, true))) is FaceAnalysisEvent.LensesDetected)

        // A face at the frame's top-left corner, its crop reaching past both edges, is still cut out.
        val corner = session().apply {
            val face = Face(
                Face.Rect(10f, 40f, 200f, 200f), yaw = 0f,
                rightEye = PointF(60f, 120f), leftEye = PointF(160f, 120f),
                rightMouthCorner = PointF(80f, 200f), leftMouthCorner = PointF(140f, 200f), noseTip = PointF(110f, 160f),
            )
            updateCaptureInfo { it.copy(faces = listOf(face), faceMetadata = FaceMetadata(FaceLandmarks.fromFace(face), bitmap)) }
        }
        assertTrue(CropImageStage().analyze(corner, null) is AnalysisPass)
    }
}
