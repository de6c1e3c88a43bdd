/*
 * Passes a frame only when capture info holds a detected quad, reporting which side was found;
 * otherwise reports the document as partially visible.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

class Bounds : AnalysisStage<DocumentContext>() {
    override fun evaluate(context: DocumentContext, callback: (Any?) -> Unit): AnalysisResult {
        val info = context.captureInfo
        val quad = info.quad

        // A null quad and an empty list both count as no document found.
        return if (quad.isNullOrEmpty()) {
            AnalysisFailure(
                DocumentAnalysisEvent.NotAligned.PartiallyVisible(info)
            )
        } else {
            // Once a quad is present, side must already be set, or requireNotNull throws.
            AnalysisPass(
                DocumentAnalysisEvent.BoundsDetected(requireNotNull(info.side))
            )
        }
    }
}
