/*
 * Wires the view model's analyzer events to the abort-event handler: events are conflated, gated
 * by a shared capture flag, narrowed to abort events and handed to an AnalysisEventCollector
 * sharing the no-document flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref

internal class AnalysisCollectionCoroutine(
    private val viewModel: IdCaptureViewModel,
    private val captureFlag: Ref.BooleanRef,
    private val noDocumentFlag: Ref.BooleanRef
) {

    internal suspend fun runCollection(scope: CoroutineScope) {
        // Conflation keeps only the newest pending event while the collector is busy in its 1.5
        // second delay, so stale warnings are skipped rather than queued.
        AbortEventFlow(
            viewModel.documentAnalyzerEvents()
                .buffer(Channel.CONFLATED)
                // Pass no-document events always, other events only while the capture flag is set
                .filter {
                    // The flag is read per event, so changing captureFlag takes effect without
                    // restarting collection; no-document events bypass it.
                    it is DocumentAnalysisEvent.NoDocumentDetected ||
                            (captureFlag.element)
                }
        )
            .collect(AnalysisEventCollector(viewModel, noDocumentFlag))
    }
}
