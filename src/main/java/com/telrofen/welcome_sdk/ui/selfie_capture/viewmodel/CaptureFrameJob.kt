package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Handles a single frame capture from the camera for the selfie flow.
 */
internal class CaptureFrameJob(private val viewModel: SelfieCaptureViewModel) {

    /**
     * Captures the next frame from the camera and stores it in the selfie capture repository.
     */
    suspend fun runSuspend(scope: CoroutineScope) {
        // Suspends this coroutine until the analyzer delivers its next single capture.
        val nextCaptureResult = viewModel.incodeCamera
            .frameAnalyzerWrapper
            .singleNextCapture()

        // Each run stores exactly one candidate, the capture just received.
        viewModel.selfieCaptureRepository.storeCaptureCandidate(nextCaptureResult)
    }
}
