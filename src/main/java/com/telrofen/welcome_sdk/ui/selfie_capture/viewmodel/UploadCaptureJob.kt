package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Processes the captured selfie candidate together with its recording file.
 */
internal class UploadCaptureJob(
    private val viewModel: SelfieCaptureViewModel
) {
    /**
     * Prepares the video recording file (when an audit controller is present) and processes the capture candidate.
     */
    suspend fun runSuspend(scope: CoroutineScope) {
        // With no audit controller the safe call yields null, so the candidate is processed
        // without a recording file.
        viewModel.selfieCaptureRepository.processCaptureCandidate(
            viewModel.auditController
                ?.conditionallyPrepareVideoRecordingFile()
        )
    }
}
