package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for face analysis events emitted by the camera.
 *
 * Stores [FaceAnalysisEvent] events in the analytics and updates the UI state
 * with the matching feedback.
 */
internal class AnalysisEventCollector(
    private val viewModel: SelfieCaptureViewModel,
) : FlowCollector<FaceAnalysisEvent> {

    override suspend fun emit(value: FaceAnalysisEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: FaceAnalysisEvent) {
        // Analytics is optional; when it is null the event still becomes UI feedback.
        viewModel.analytics?.storeEvent(event)
        // The delay follows this update, so the next event waits until it ends.
        viewModel.updateUiState(ToFeedbackState(event))
        // pause before handling the next event
        delay(SelfieCaptureViewModel.DELAY_UI_UPDATE_TRANSITION)
    }

}
