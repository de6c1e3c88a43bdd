/*
 * Forwards only IdTypeExtracted events, and only while the view model says analyzer events should
 * be processed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class IdTypeFilterCollector(
    private val downstream: FlowCollector<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        val shouldPass =
            value is DocumentAnalysisEvent.IdTypeExtracted && viewModel.shouldProcessAnalyzerEvents()

        if (shouldPass) {
            downstream.emit(value)
        }
    }
}
