/*
 * Routes analysis events to the view model: orientation events update its vertical orientation
 * state, and capture candidates go to auto-capture handling.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.Orientation
import kotlinx.coroutines.flow.FlowCollector

internal class OrientationEventCollector(private val viewModel: IdCaptureViewModel) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        dispatchEvent(value)
    }

    suspend fun dispatchEvent(event: AnalysisEvent) {
        // Any other event type matches no branch and is ignored, so this collector can take an
        // unfiltered event flow.
        when (event) {
            is Orientation -> viewModel.updateOrientation(event.isVertical)
            is CaptureCandidateGenerated -> viewModel.handleAutoCaptureObtained(event)
        }
    }
}
