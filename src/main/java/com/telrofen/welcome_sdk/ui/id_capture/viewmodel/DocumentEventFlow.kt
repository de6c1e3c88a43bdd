/*
 * Exposes an analysis event flow filtered to capture-candidate and orientation events; each
 * collect starts a new collection of the source through CandidateEventCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentEventFlow(
    private val source: Flow<AnalysisEvent>
) : Flow<AnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<AnalysisEvent>) {
        source.collect(CandidateEventCollector(collector))
    }
}
