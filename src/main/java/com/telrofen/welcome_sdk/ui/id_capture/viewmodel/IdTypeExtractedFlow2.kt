/*
 * Presents an analysis event flow as a flow of IdTypeExtracted events; collecting it collects the
 * source and casts every event through IdTypeExtractedCollector, so the source must already be
 * narrowed to that type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.IdTypeExtracted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedFlow2(
    private val source: Flow<AnalysisEvent>
) : Flow<IdTypeExtracted> {
    override suspend fun collect(collector: FlowCollector<IdTypeExtracted>) {
        source.collect(IdTypeExtractedCollector(collector))
    }
}
