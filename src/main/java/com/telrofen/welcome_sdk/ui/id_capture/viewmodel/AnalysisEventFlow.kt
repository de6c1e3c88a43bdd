/*
 * Wraps a source flow of analysis events, so that each collection hands the caller's collector,
 * wrapped in a BoundsDetectedCollector, to the source flow.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalysisEventFlow(private val flow: Flow<AnalysisEvent>) : Flow<AnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<AnalysisEvent>) {
        flow.collect(BoundsDetectedCollector(collector))
    }
}
