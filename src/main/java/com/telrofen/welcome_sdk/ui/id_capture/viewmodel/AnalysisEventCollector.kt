/*
 * Handles abort events one at a time: it records the description in analytics, logs the frame when
 * a frame logger exists, maps the event kind to a UI error state or barcode handling, then pauses
 * before the next event.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AnalysisEventCollector(
    private val viewModel: IdCaptureViewModel,
    private val noDocumentFlag: Ref.BooleanRef
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(event: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(event.description)
        viewModel.frameLogger?.addFrameLogAndSendConditionally(
            viewModel.documentType,
            event.captureInfo,
            event,
            false
        )
        // Abort kinds not listed here are still recorded and logged but change no UI state.
        when (event) {
            is DocumentAnalysisEvent.Blur -> viewModel.updateUiState(BlurStateLambda)
            is DocumentAnalysisEvent.Glare -> viewModel.updateUiState(GlareStateLambda)
            is DocumentAnalysisEvent.NotAligned -> viewModel.updateUiState(MisalignedStateLambda)
            is DocumentAnalysisEvent.TooDark -> viewModel.updateUiState(TooDarkStateLambda)
            is DocumentAnalysisEvent.NoDocumentDetected -> {
                viewModel.updateUiState(fillFrameStateLambda(noDocumentFlag))
                // The fill-frame mapper reads this flag when invoked, not when built, so it sees
                // true only if applied before this reset.
                noDocumentFlag.element = false
            }
            is DocumentAnalysisEvent.BarcodeRead -> viewModel.handleBarcodeRead(event.base64Barcode)
            else -> Unit
        }
        // Throttle handling of abort events
        delay(1500L)
    }
}
