/*
 * Gates a frame on the glare value that is already in the capture info, failing with a Glare event
 * when it is too high.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

/**
 * Checks glare level.
 * - If glare > threshold → fails [DocumentAnalysisEvent.Glare].
 */
internal class GlareStage(
    private val glareThreshold: Float = 0.3f,
) : AnalysisStage<DocumentContext>() {

    override fun analyze(input: DocumentContext, log: ((String) -> Unit)?): AnalysisResult {
        // Uses a strict comparison, so glare equal to the threshold passes (0.3 with the default).
        // A missing glare value throws IllegalArgumentException.
        return if (requireNotNull(input.captureInfo.glare) > glareThreshold) {
            AnalysisFailure(DocumentAnalysisEvent.Glare(input.captureInfo))
        } else {
            AnalysisPass()
        }
    }
}
