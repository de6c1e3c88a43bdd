/*
 * Collector that gates analyzer events on the view model's processing flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentAnalyzerEventFilterCollector(
    private val downstream: FlowCollector<AnalyzerEvent>,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<AnalyzerEvent> {

    override suspend fun emit(value: AnalyzerEvent) {
        // The flag is read at each emit, so events arriving while it is false are dropped, not
        // buffered or replayed.
        if (viewModel.shouldProcessAnalyzerEvents()) {
            downstream.emit(
                value = value,
            )
        }
    }
}
