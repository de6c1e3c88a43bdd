/*
 * Flow adapter retyping an AnalyzerEvent flow as CaptureCandidateGenerated. Its upstream must emit
 * only that event type, such as CaptureCandidateFlow's output.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateCastFlow(
    private val upstream: Flow<AnalyzerEvent>,
) : Flow<CaptureCandidateGenerated> {

    override suspend fun collect(collector: FlowCollector<CaptureCandidateGenerated>) {
        // Each collect call starts a fresh collection of upstream, keeping it cold, with a new
        // casting collector per call.
        upstream.collect(
            CaptureCandidateCastCollector(
                collector,
            ),
        )
    }
}
