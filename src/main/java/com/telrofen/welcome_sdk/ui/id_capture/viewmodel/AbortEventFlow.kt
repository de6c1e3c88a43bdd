/*
 * Narrows an untyped upstream flow to abort events by type-checking each item and silently
 * dropping everything else.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that emits only AnalysisAbortEvent items
class AbortEventFlow(
    private val upstream: Flow<*>
) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {
        // Each collect call collects upstream afresh and suspends until upstream completes or is
        // cancelled.
        upstream.collect { event ->
            if (event is DocumentAnalysisEvent.AnalysisAbortEvent) {
                collector.emit(event)
            }
        }
    }
}
