/*
 * Wraps a face-analysis flow so that every collection of it passes through
 * AnalyzerEventFilterCollector and is gated by the view model.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyzerEventFilterFlow(
    private val source: Flow<FaceAnalysisResult>,
    private val viewModel: SelfieCaptureViewModel
) : Flow<FaceAnalysisResult> {
    override suspend fun collect(collector: FlowCollector<FaceAnalysisResult>) {
        // Each collect call collects the source anew, wrapping the caller's collector in a new
        // filter.
        source.collect(AnalyzerEventFilterCollector(collector, viewModel))
    }
}
