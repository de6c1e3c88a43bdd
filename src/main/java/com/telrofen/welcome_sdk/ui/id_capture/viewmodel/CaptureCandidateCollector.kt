package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureCandidateCollector(private val initialGenerated: DocumentAnalysisEvent.CaptureCandidateGenerated, private val viewModel: IdCaptureViewModel) : FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidateGenerated) = collectCandidate(value)

    /**
     * Forwards each emitted candidate to captureResultHolder; initialGenerated is only used in the
     * text passed to Timber.d, never forwarded.
     */
    private suspend fun collectCandidate(captureCandidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        Timber.d("Score check -> new score obtained for check: $initialGenerated")
        viewModel.captureResultHolder.updateAutoCaptureResultConditionally(captureCandidate)
    }
}
