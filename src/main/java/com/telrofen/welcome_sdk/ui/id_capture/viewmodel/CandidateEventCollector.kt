/*
 * Wraps a collector so that only capture-candidate and orientation events pass through; every
 * other analysis event is dropped without reaching the delegate.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Orientation
import kotlinx.coroutines.flow.FlowCollector

class CandidateEventCollector(private val delegate: FlowCollector<AnalysisEvent>) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        // Both kinds are forwarded unchanged and in arrival order.
        if (value is CaptureCandidateGenerated || value is Orientation) delegate.emit(value)
    }
}
