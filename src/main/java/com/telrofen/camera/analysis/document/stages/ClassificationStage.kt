package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

/**
 * Checks the ML classification confidence score.
 * - If CLS < [context.config.classificationThreshold] → fails with [DocumentAnalysisEvent.NoDocumentDetected]
 *   if score is not above [CLASSIFICATION_PARTIAL_THRESHOLD], or
 *   [DocumentAnalysisEvent.NotAligned.PartiallyVisible] if between [CLASSIFICATION_PARTIAL_THRESHOLD]
 *   and threshold.
 * - If CLS >= [context.config.classificationThreshold] → classification passes,
 *   returns [AnalysisPass].
 */
internal class ClassificationStage : AnalysisStage<DocumentContext>() {

    override fun analyze(input: DocumentContext, log: ((String) -> Unit)?): AnalysisResult {
        // Throws if cls was never set on the capture info.
        val classification = requireNotNull(input.captureInfo.cls)
        if (classification < input.config.classificationThreshold) {
            log?.invoke("    ID not classified -> CLS=${input.captureInfo.cls} QUAD=${input.captureInfo.quad?.size}")
            // If classification > PARTIAL_THRESHOLD (0.6), likely partially visible
            return if (requireNotNull(input.captureInfo.cls) > CLASSIFICATION_PARTIAL_THRESHOLD) {
                AnalysisFailure(DocumentAnalysisEvent.NotAligned.PartiallyVisible(input.captureInfo))
            } else {
                AnalysisFailure(DocumentAnalysisEvent.NoDocumentDetected(input.captureInfo))
            }
        }

        // Mark classification as passed.
        input.updateCaptureInfo(Classification.MarkClassified)
        return AnalysisPass()
    }

    companion object {
        private const val CLASSIFICATION_PARTIAL_THRESHOLD = 0.6f
    }
}
