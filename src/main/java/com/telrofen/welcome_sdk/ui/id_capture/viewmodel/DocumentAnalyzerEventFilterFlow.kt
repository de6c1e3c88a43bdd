/*
 * Flow that forwards upstream analyzer events only while the view model reports they should be
 * processed. The check happens per event inside DocumentAnalyzerEventFilterCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalyzerEventFilterFlow(
    private val upstream: Flow<AnalyzerEvent>,
    private val viewModel: IdCaptureViewModel,
) : Flow<AnalyzerEvent> {

    override suspend fun collect(
        collector: FlowCollector<AnalyzerEvent>,
    ) {
        // The view model reference is shared by every collection of this flow.
        upstream.collect(
            collector = DocumentAnalyzerEventFilterCollector(
                downstream = collector,
                viewModel = viewModel,
            ),
        )
    }
}
