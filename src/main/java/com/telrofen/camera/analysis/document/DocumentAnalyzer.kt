package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.document.stages.BarcodeRectStage
import com.telrofen.camera.analysis.document.stages.BlurStage
import com.telrofen.camera.analysis.document.stages.Bounds
import com.telrofen.camera.analysis.document.stages.BrightnessStage
import com.telrofen.camera.analysis.document.stages.CaptureCandidateStage
import com.telrofen.camera.analysis.document.stages.ClassificationStage
import com.telrofen.camera.analysis.document.stages.GlareStage
import com.telrofen.camera.analysis.document.stages.OrientationStage
import com.telrofen.camera.analysis.document.stages.SizeStage
import com.telrofen.camera.commons.utils.PointListToRectApproximator
import com.telrofen.recogkit.BarcodeReaderKit
import com.telrofen.recogkit.IdCaptureKit

/**
 * The document analysis: each frame goes through the document stages (light, detection and barcode, class score,
 * bounds, blur, glare, orientation, size) to the capture candidate, stopping at the first that fails.
 */
class DocumentAnalyzer private constructor(
    private val config: Config,
    documentKit: DocumentKitWrapper,
) : FrameAnalyzer<DocumentAnalysisResult, DocumentAnalysisEvent> {
    private val stages = listOf(
        BrightnessStage(ImageKitWrapper()),
        BarcodeRectStage(documentKit, PointListToRectApproximator()),
        ClassificationStage(),
        Bounds(),
        BlurStage(),
        GlareStage(),
        OrientationStage(),
        SizeStage(config.documentSizeConstraintProvider),
        CaptureCandidateStage(),
    )

    override fun processBitmap(bitmap: Bitmap): DocumentAnalysisResult {
        val context = DocumentContext(config, bitmap)
        val events = FrameAnalyzer.runStages(stages, context).filterIsInstance<DocumentAnalysisEvent>()
        return DocumentAnalysisResult(context.captureInfo, events)
    }

    override fun frameEvents(bitmap: Bitmap): List<DocumentAnalysisEvent> = processBitmap(bitmap).events

    /**
     * [lightMinThreshold] is on the scale of the centre's mean luma (0 to 255); a frame's class score under
     * [classificationThreshold] is no document; a blur over [blurThreshold] (none: 0) fails the frame.
     */
    data class Config(
        val barcodeEnabled: Boolean,
        val documentSizeConstraintProvider: () -> DocumentSizeConstraint = { DocumentSizeConstraint() },
        val blurThreshold: Float? = null,
        val lightMinThreshold: Float = 50f,
        val classificationThreshold: Float = 0.8f,
    )

    /** The document's accepted width as shares of the frame's width, times [multiplier]. */
    data class DocumentSizeConstraint(
        val minWidth: Float = 0.73f,
        val maxWidth: Float = 0.98f,
        val multiplier: Float = 1.0f,
    )

    companion object {
        /** The analysis over the document kit and the barcode reader; null without the reader (its model is missing). */
        fun initOrNull(idCaptureKit: IdCaptureKit, barcodeReaderKit: BarcodeReaderKit?, config: Config): DocumentAnalyzer? =
            barcodeReaderKit?.let { DocumentAnalyzer(config, DocumentKitWrapper(idCaptureKit, it)) }
    }
}
