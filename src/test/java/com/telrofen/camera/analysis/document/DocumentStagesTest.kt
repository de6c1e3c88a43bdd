package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.document.stages.BrightnessStage
import com.telrofen.camera.analysis.document.stages.ClassificationStage
import com.telrofen.camera.analysis.document.stages.SizeStage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document stages judge the frame they are given: light, class score and size. */
@RunWith(RobolectricTestRunner::class)
class DocumentStagesTest {
    private fun frame(color: Int) = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun context(color: Int = Color.WHITE) = DocumentContext(DocumentAnalyzer.Config(false), frame(color))

    @Test
    fun stagesPassGoodFramesAndRejectOthers() {
        assertTrue(BrightnessStage(ImageKitWrapper()).analyze(context(Color.WHITE), null) is AnalysisPass)
        val dark = BrightnessStage(ImageKitWrapper()).analyze(context(Color.rgb(20, 20, 20)), null)
        assertTrue((dark as AnalysisFailure).event is DocumentAnalysisEvent.TooDark)

        val scored = { cls: Float -> context().apply { updateCaptureInfo { it.copy(cls = cls) } } }
        val classified = scored(0.9f)
        assertTrue(ClassificationStage().analyze(classified, null) is AnalysisPass && classified.captureInfo.classified)
        assertTrue((ClassificationStage().analyze(scored(0.7f), null) as AnalysisFailure).event is DocumentAnalysisEvent.NotAligned.PartiallyVisible)
        assertTrue((ClassificationStage().analyze(scored(0.3f), null) as AnalysisFailure).event is DocumentAnalysisEvent.NoDocumentDetected)

        val sized = { width: Int -> context().apply { updateCaptureInfo { it.copy(approximatedRect = Rect(0, 0, width, 10)) } } }
        val size = SizeStage { DocumentAnalyzer.DocumentSizeConstraint() }
        assertTrue(size.analyze(sized(85), null) is AnalysisPass)
        assertTrue((size.analyze(sized(40), null) as AnalysisFailure).event is DocumentAnalysisEvent.NotAligned.TooSmall)
    }
}
