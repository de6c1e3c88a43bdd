/*
 * Adapts a collector of IdTypeExtracted events to accept general analysis events by casting each
 * one; the source must yield only IdTypeExtracted, because any other type fails the cast.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.IdTypeExtracted
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedCollector(private val delegate: FlowCollector<IdTypeExtracted>) : FlowCollector<AnalysisEvent> {
    override suspend fun emit(value: AnalysisEvent) {
        delegate.emit(value as IdTypeExtracted)
    }
}
