/*
 * Presents an upstream face analysis flow as a flow that yields only abort events, by routing each
 * collection through AbortEventFilter.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Flow implementation that filters only abort events.
 */
internal class AbortEventFlow(
    private val flow: Flow<FaceAnalysisEvent>
) : Flow<FaceAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
        // Each call collects the upstream again, and filtering happens inline per event.
        flow.collect(
            AbortEventFilter(collector)
        )
    }

}
