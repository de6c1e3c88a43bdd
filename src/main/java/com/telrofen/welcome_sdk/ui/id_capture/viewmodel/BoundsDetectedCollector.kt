/*
 * Forwards only BoundsDetected analysis events to the wrapped collector and drops every other
 * event, so downstream code sees only bounds updates.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.BoundsDetected
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedCollector(private val delegate: FlowCollector<AnalysisEvent>) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        if (value is BoundsDetected) delegate.emit(value)
    }
}
