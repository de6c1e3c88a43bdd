/*
 * Presents a flow of analysis events as a flow of BoundsDetected events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.BoundsDetected
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsDetectedFlow(private val flow: Flow<AnalysisEvent>) : Flow<BoundsDetected> {
    override suspend fun collect(collector: FlowCollector<BoundsDetected>) {
        // Every event is cast through BoundsDetectedCastCollector, so the source must emit only
        // BoundsDetected events, or collection fails with ClassCastException.
        flow.collect(BoundsDetectedCastCollector(collector))
    }
}
