/*
 * Receives id-type extraction events one at a time, asks the view model to handle each, and
 * publishes the result through a boolean reference shared with the caller.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent.IdTypeExtracted
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class IdTypeExtractedHandler(
    private val handled: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<IdTypeExtracted> {
    override suspend fun emit(value: IdTypeExtracted) {
        onIdTypeExtracted(value)
    }

    suspend fun onIdTypeExtracted(extracted: IdTypeExtracted) {
        handled.element = viewModel.handleIdTypeExtractedEvent(extracted)
        // Keep the flag raised for a while after a handled event
        if (handled.element) delay(1500)
        // This reset runs on both paths: a handled event leaves the flag true for 1500 ms, during
        // which emit stays suspended and takes no new event, then false; an unhandled event leaves
        // it false at once.
        handled.element = false
    }
}
