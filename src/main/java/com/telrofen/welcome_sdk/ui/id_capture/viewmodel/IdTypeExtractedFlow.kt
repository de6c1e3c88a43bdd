package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes only IdTypeExtracted events, and only while the viewModel should process analyzer events
class IdTypeExtractedFlow(
    private val upstream: Flow<DocumentAnalysisEvent>,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    /**
     * Each collect call starts its own upstream collection; nothing is shared or cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        upstream.collect(IdTypeFilterCollector(collector, viewModel))
    }
}
