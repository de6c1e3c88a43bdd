/*
 * Always passes, emitting the frame's bitmap and capture info as a capture candidate after handing
 * that info to the callback.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

class CaptureCandidateStage : AnalysisStage<DocumentContext>() {
    override fun evaluate(context: DocumentContext, callback: (Any?) -> Unit): AnalysisResult {
        // Hands the current capture info to the callback before the candidate is emitted
        context.updateCaptureInfo {
            callback(it)
            it
        }
        return AnalysisPass(
            DocumentAnalysisEvent.CaptureCandidateGenerated(context.bitmap, context.captureInfo)
        )
    }
}
