/*
 * Handles detected document bounds by reporting the frame to the view model's analytics and then
 * cancelling the given scope.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.BoundsDetected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

private class BoundsDetectedSink(
    private val viewModel: IdCaptureViewModel,
    private val scope: CoroutineScope
) : FlowCollector<BoundsDetected> {
    override suspend fun emit(value: BoundsDetected) {
        // Analytics runs before the cancel, so the detection is still recorded although the
        // scope's job is ended.
        viewModel.analytics.sendCaptureFrameDetected(value)
        scope.coroutineContext.cancel(null)
    }
}
