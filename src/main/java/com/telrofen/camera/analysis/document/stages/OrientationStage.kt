/*
 * Reports the orientation stored in the capture info as an event attached to a passing result, and
 * never stops the pipeline.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

/**
 * Detects document orientation.
 * - Always passes. Logs orientation as "HORIZONTAL" or "VERTICAL".
 */
internal class OrientationStage : AnalysisStage<DocumentContext>() {

    override fun analyze(input: DocumentContext, log: ((String) -> Unit)?): AnalysisResult {
        // Throws when isVertical is null, which BarcodeRectStage leaves null if detection returned
        // no quad.
        val isVertical = requireNotNull(input.captureInfo.isVertical)
        log?.invoke("    orientation: ${if (!isVertical) "HORIZONTAL" else "VERTICAL"} ")
        // The orientation travels inside the pass result, so callers receive it without a failure.
        return AnalysisPass(
            DocumentAnalysisEvent.Orientation(isVertical)
        )
    }
}
