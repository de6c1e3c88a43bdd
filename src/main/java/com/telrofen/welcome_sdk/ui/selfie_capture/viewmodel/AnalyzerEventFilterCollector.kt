/*
 * Passes each face-analysis result downstream only when the view model's processing check allows
 * it at that moment; rejected results are dropped.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisResult
import kotlinx.coroutines.flow.FlowCollector

class AnalyzerEventFilterCollector(
    private val downstream: FlowCollector<FaceAnalysisResult>,
    private val viewModel: SelfieCaptureViewModel
) : FlowCollector<FaceAnalysisResult> {

    override suspend fun emit(value: FaceAnalysisResult) {
        // The check is made again for every value.
        if (viewModel.shouldProcessAnalyzerEvents()) downstream.emit(value)
    }
}
