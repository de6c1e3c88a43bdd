/*
 * Collector adapter that narrows an analyzer event stream to CaptureCandidateGenerated by casting
 * each event.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateCastCollector(private val downstream: FlowCollector<CaptureCandidateGenerated>) :
    FlowCollector<AnalyzerEvent> {

    override suspend fun emit(value: AnalyzerEvent) {
        // The cast is unchecked in effect: any other event type throws ClassCastException and ends
        // collection.
        downstream.emit(value as CaptureCandidateGenerated)
    }
}
