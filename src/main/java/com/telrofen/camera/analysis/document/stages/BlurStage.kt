/*
 * Fails a frame whose blur value, filled into capture info by an earlier step, exceeds the
 * configured threshold.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext

class BlurStage : AnalysisStage<DocumentContext>() {
    override fun evaluate(context: DocumentContext, callback: (Any?) -> Unit): AnalysisResult {
        val current = context.captureInfo
        // Throws IllegalArgumentException if no earlier step has set blur.
        val blurValue = requireNotNull(current.blur)
        // With no threshold configured the limit is 0.0, so any positive blur fails; blur 0.3
        // against 0.5 passes, and equal values pass.
        val maxBlur = context.config.blurThreshold ?: 0.0f

        return if (blurValue > maxBlur) {
            AnalysisFailure(DocumentAnalysisEvent.Blur(current))
        } else {
            AnalysisPass()
        }
    }
}
