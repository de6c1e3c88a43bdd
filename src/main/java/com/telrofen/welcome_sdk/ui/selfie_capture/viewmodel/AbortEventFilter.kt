/*
 * Passes only analysis-abort events on to the wrapped collector and drops every other face
 * analysis event.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter that only emits abort events to the collector.
 */
internal class AbortEventFilter(
    private val collector: FlowCollector<FaceAnalysisEvent>
) : FlowCollector<FaceAnalysisEvent> {

    override suspend fun emit(value: FaceAnalysisEvent) {
        if (value is FaceAnalysisEvent.AnalysisAbortEvent) {
            // Reached only for abort events, so downstream never sees feedback events.
            collector.emit(value)
        }
    }

}
