package com.telrofen.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.camera.view.PreviewView
import androidx.lifecycle.ProcessLifecycleOwner
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.recogkit.BarcodeReaderKit
import com.telrofen.recogkit.FaceAttributesDetectorKit
import com.telrofen.recogkit.IdCaptureKit
import com.telrofen.recogkit.SelfieFaceDetectorKit
import com.telrofen.recogkit.SelfieFaceQualityKit
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The capture screens' cameras run each frame that the camera hands them through their analysis' stages: a good
 * frame becomes the capture candidate, a faulty one is rejected by its stage.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureAnalysisTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun <T> IncodeCamera<T>.lastEvent(frame: Bitmap): T {
        frameAnalyzerWrapper.onFrame(frame)
        return runBlocking { analysisEvents.first() }
    }

    /** A card (ID proportions) on a dark table; with [softEdges] its border fades in over three pixels. */
    private fun card(softEdges: Boolean = false, table: Int = Color.rgb(60, 60, 60)) =
        Bitmap.createBitmap(400, 260, Bitmap.Config.ARGB_8888).apply {
            eraseColor(table)
            val canvas = Canvas(this)
            val shades = if (softEdges) listOf(95, 130, 165, 200) else listOf(200)
            shades.forEachIndexed { inset, shade ->
                canvas.drawRect(30f + inset, 23f + inset, 370f - inset, 237f - inset, Paint().apply { color = Color.rgb(shade, shade, shade) })
            }
        }

    /** A light face on a dark frame, its eyes open (dark pupils) or closed. */
    private fun face(eyesOpen: Boolean) = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.rgb(40, 40, 40))
        val canvas = Canvas(this)
        canvas.drawOval(120f, 90f, 280f, 310f, Paint().apply { color = Color.rgb(200, 200, 200) })
        if (eyesOpen) listOf(168f, 232f).forEach { canvas.drawCircle(it, 178f, 6f, Paint().apply { color = Color.rgb(20, 20, 20) }) }
    }

    @Test
    fun documentAndSelfieCamerasAnalyseTheirFrames() {
        val owner = ProcessLifecycleOwner.get()
        val documentAnalyzer = DocumentAnalyzer.initOrNull(
            IdCaptureKit("id", 0.7f, 0.8f, 0.5f, 0.5f), BarcodeReaderKit("barcode"), DocumentAnalyzer.Config(false),
        )
        val idCamera = IncodeCameraProvider.generateIncodeCameraForDocumentCapture(context, owner, documentAnalyzer)
        assertTrue(idCamera.lastEvent(card()) is DocumentAnalysisEvent.CaptureCandidateGenerated)
        assertTrue(idCamera.lastEvent(card(softEdges = true)) is DocumentAnalysisEvent.Blur)
        assertTrue(idCamera.lastEvent(card(table = Color.rgb(200, 200, 200))) is DocumentAnalysisEvent.NoDocumentDetected)
        assertTrue(idCamera.lastEvent(Bitmap.createBitmap(400, 260, Bitmap.Config.ARGB_8888)) is DocumentAnalysisEvent.TooDark)

        val faceAnalyzer = FaceAnalyzer.initOrNull(
            SelfieFaceDetectorKit("detector"), SelfieFaceQualityKit("quality", 0.1f), null,
            FaceAttributesDetectorKit("attributes"), null,
            FaceAnalyzer.Config(minFaceSizeDimension = 150f, isClosedEyesCheckEnabled = true), 400f,
        )
        val selfieCamera = IncodeCameraProvider.generateIncodeCameraForSelfieCaptureV2(context, owner, PreviewView(context), faceAnalyzer, false)
        assertTrue(selfieCamera.lastEvent(face(eyesOpen = true)) is FaceAnalysisEvent.FaceCaptureCandidateGenerated)
        assertTrue(selfieCamera.lastEvent(face(eyesOpen = false)) is FaceAnalysisEvent.ClosedEyesDetected)

        // The machine has no camera: binding one reports the error that closes the capture screen.
        idCamera.startCamera(IncodeCamera.Config(IncodeCameraSelector(IncodeCameraSelector.Facing.BACK),
            IncodeCameraConfigurator.idCapturePreviewResolutionSelector(), IncodeCameraConfigurator.idCaptureAnalysisResolutionSelector()))
        val deadline = System.currentTimeMillis() + 10_000
        while (idCamera.cameraState.value is IncodeCameraState.NotInitialized && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(idCamera.cameraState.value is IncodeCameraState.Error)
    }
}
