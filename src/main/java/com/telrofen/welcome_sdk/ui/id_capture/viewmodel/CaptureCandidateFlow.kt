/*
 * Flow that filters an analyzer event stream down to CaptureCandidateGenerated events while
 * keeping the AnalyzerEvent element type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalyzerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateFlow(
    private val upstream: Flow<AnalyzerEvent>,
) : Flow<AnalyzerEvent> {

    override suspend fun collect(collector: FlowCollector<AnalyzerEvent>) {
        // Every collection wraps the caller's collector anew, so upstream is re-collected each
        // time.
        upstream.collect(
            CaptureCandidateCollector(
                collector,
            ),
        )
    }
}
