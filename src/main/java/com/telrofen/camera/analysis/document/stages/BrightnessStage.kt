/*
 * Measures the center brightness of the frame's bitmap, stores it in capture info and fails frames
 * darker than the configured minimum.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.AnalysisFailure
import com.telrofen.camera.analysis.AnalysisPass
import com.telrofen.camera.analysis.AnalysisResult
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentContext
import com.telrofen.camera.analysis.document.ImageKitWrapper

class BrightnessStage(
    private val imageKit: ImageKitWrapper
) : AnalysisStage<DocumentContext>() {
    override fun evaluate(context: DocumentContext, callback: (Any?) -> Unit): AnalysisResult {
        // Brightness is written before the check, so the TooDark event and any later stage see the
        // measured level.
        context.updateCaptureInfo {
            it.copy(brightness = imageKit.getCenterBrightnessLevel(context.bitmap))
        }
        val level = requireNotNull(context.captureInfo.brightness)
        // Strictly below fails: with a minimum of 40, a level of 39.9 fails and 40 passes.
        return if (level < context.config.lightMinThreshold) {
            AnalysisFailure(DocumentAnalysisEvent.TooDark(context.captureInfo))
        } else {
            AnalysisPass()
        }
    }
}
