/*
 * Collector that passes on only CaptureCandidateGenerated events and silently drops all other
 * analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateCollector(private val downstream: FlowCollector<AnalyzerEvent>) : FlowCollector<AnalyzerEvent> {

    override suspend fun emit(value: AnalyzerEvent) {
        // The type check keeps the downstream type as AnalyzerEvent; narrowing is left to the
        // casting collector.
        if (value is CaptureCandidateGenerated) {
            downstream.emit(value)
        }
    }
}
