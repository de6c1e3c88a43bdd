/*
 * Feeds the view model's document analysis events, narrowed to id-type extraction results, into
 * IdTypeExtractedHandler, which records each outcome in the shared handled flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlin.jvm.internal.Ref

internal class DocumentEventsLambda(
    private val viewModel: IdCaptureViewModel,
    private val handled: Ref.BooleanRef
) {
    suspend operator fun CoroutineScope.invoke() {
        // CONFLATED keeps only the newest event while the handler is suspended, such as during its
        // delay, so stale events are dropped instead of queued.
        val events = viewModel.documentAnalyzerEvents().buffer(Channel.CONFLATED)
        IdTypeExtractedFlow2(IdTypeExtractedFlow(events, viewModel))
            .collect(IdTypeExtractedHandler(handled, viewModel))
    }
}
