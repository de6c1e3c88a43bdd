package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieAnalytics
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import logging.AppLogger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.launch

internal class SelfieCaptureViewModel(
    private val selfieCaptureRepository: SelfieCaptureRepository,
    private val selfieUploadRepository: SelfieUploadRepository,
    private val analytics: SelfieAnalytics?,
    /** Timers of the automatic capture. */
    private val autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    private val scope: CoroutineScope
) {
    /**
     * Set by startCollectingAnalysisEvents; any UI update before that call throws
     * UninitializedPropertyAccessException. Callers get a transform of the current state, not a
     * new state.
     */
    private lateinit var uiStateUpdater: ((SelfieScanUiState) -> SelfieScanUiState) -> Unit

    fun startCollectingAnalysisEvents(updateUiState: ((SelfieScanUiState) -> SelfieScanUiState) -> Unit) {
        this.uiStateUpdater = updateUiState

        startAnalyzingEventsAndCaptureCandidates()
    }

    private fun updateUiState(update: (SelfieScanUiState) -> SelfieScanUiState) {
        uiStateUpdater(update)
    }

    private fun faceAnalyzerEvents(): Flow<FaceAnalysisEvent> = selfieCaptureRepository.faceEvents()

    private fun startAnalyzingEventsAndCaptureCandidates() {
        // Each call starts a new collection with its own holder and overlay job.
        scope.launch { analyzeEventsAndCaptureSelfieCandidate() }
    }

    private suspend fun analyzeEventsAndCaptureSelfieCandidate() {
        val candidateHolder = SelfieCandidateCaptureHolder()
        // Darkens the silhouette while the face is out of position; cancelled by the first candidate.
        val timeoutJob: Job = scope.launch {
            FaceAnalyzerEventsCollector(this@SelfieCaptureViewModel).runCollection()
        }

        faceAnalyzerEvents()
            .collect(CandidateEventCollector(this, false, candidateHolder, timeoutJob))
    }

    private suspend fun debug(selfieCandidateHolder: SelfieCandidateCaptureHolder) {
        delay(DELAY_GET_READY)
        startAnalyzingEventsAndCaptureCandidates()
    }

    private fun startOrRestartAutoCaptureTimeout() {
        if (DEBUG) return

        autoCaptureTimeoutHandler.startAutoCaptureTimeout()
    }

    fun pauseAnalyzing() {
        AppLogger.logger.w("User abort")
        selfieCaptureRepository.stopAnalyzing()
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
    }

    private fun conditionallyUpload() {
        selfieUploadRepository.upload()
    }

    private class CandidateEventCollector(
        private val viewModel: SelfieCaptureViewModel,
        private var candidateFound: Boolean,
        private val candidateHolder: SelfieCandidateCaptureHolder,
        private val timeoutJob: Job
    ) : FlowCollector<FaceAnalysisEvent> {
        override suspend fun emit(value: FaceAnalysisEvent): Unit {
            val event = value

            viewModel.selfieCaptureRepository.addFrameLogData(event, candidateFound)

            if (event is FaceAnalysisEvent.AnalysisAbortEvent) {
                // The dark overlay is shown from here only after a candidate has been seen; before
                // that, the timeout job darkens it.
                if (candidateFound && (event is FaceAnalysisEvent.FaceNotInConstraint || event is FaceAnalysisEvent.WrongDistance)) {
                    viewModel.updateUiState { SelfieScanUiState.ShowSilhouetteDarkOverlay(it) }
                }

                // Aborted frames never count as candidates; the holder decides here whether its
                // kept candidate is still usable.
                candidateHolder.resetIfLastCandidateIsStale()
                return
            }

            if (event is FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
                // Counts every candidate frame, including the first and those not kept.
                candidateHolder.counter += 1

                val lastCandidate = candidateHolder.lastCandidate
                if (lastCandidate == null) {
                    // Stops the dark-overlay job so it cannot darken the silhouette while the user
                    // is getting ready.
                    if (timeoutJob.isActive) {
                        timeoutJob.cancel()
                    }
                    candidateHolder.updateLastCandidate(event)
                    // candidateFound is never reset, so the get-ready state, timer and analytics
                    // run only for the first candidate this collector sees, even after the holder
                    // is reset.
                    if (!candidateFound) {
                        viewModel.startOrRestartAutoCaptureTimeout()
                        viewModel.updateUiState { SelfieScanUiState.GetReady(it) }
                        AppLogger.logger.d("first capture")

                        viewModel.analytics?.storeGetReady()
                        candidateFound = true
                        // Suspending inside emit means no further event reaches this collector for
                        // DELAY_GET_READY (1 s).
                        delay(DELAY_GET_READY)
                    }
                    return
                }

                // Only a better candidate replaces the kept one; the timeout check below runs
                // either way.
                if (candidateHolder.isBetterCandidate(event)) {
                    candidateHolder.updateLastCandidate(event)
                    AppLogger.logger.d("update capture")
                }

                if (candidateHolder.isTimeoutReached()) {
                    AppLogger.logger.d("Get ready timeout reached.")

                    candidateHolder.lastCandidate?.let { selectedCandidate ->
                        viewModel.pauseAnalyzing()

                        if (DEBUG) {
                            viewModel.debug(candidateHolder)
                        } else {
                            viewModel.autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

                            // Order matters: the candidate is stored before the processed-image
                            // callback is registered and before the upload starts.
                            viewModel.selfieCaptureRepository.storeCaptureCandidate(selectedCandidate)
                            viewModel.prepareForUpload()
                            viewModel.conditionallyUpload()
                        }
                    }

                    // Runs whether or not a candidate was kept, so the next candidate is handled
                    // as a first one.
                    candidateHolder.reset()
                }
            }
        }
    }

    /**
     * Cancels the timers so no auto-capture timeout fires after a candidate is selected; the
     * processed image reaches the upload repository only through this callback.
     */
    fun prepareForUpload() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

        selfieCaptureRepository.onCandidateSelected {
            selfieUploadRepository.storeUploadableProcessedImage(it)
        }
    }

    private class FaceAnalyzerEventsCollector(
        private val viewModel: SelfieCaptureViewModel
    ) {
        suspend fun runCollection() {
            p_2(FilteredFaceEventFlow(viewModel.faceAnalyzerEvents()))
                .collect(GetReadyEventCollector(viewModel))
        }

        private class GetReadyEventCollector(
            private val viewModel: SelfieCaptureViewModel
        ) : FlowCollector<FaceAnalysisEvent> {
            override suspend fun emit(value: FaceAnalysisEvent): Unit {
                handleFaceEvent(value)
            }

            suspend fun handleFaceEvent(
                event: FaceAnalysisEvent
            ) {
                // The overlay is darkened 5 s after an out-of-position or wrong-distance event
                // reaches this collector.
                delay(5.seconds)
                viewModel.updateUiState { SelfieScanUiState.ShowSilhouetteDarkOverlay(it) }
            }
        }

        /** Passes on only the events of a face out of position or at a wrong distance. */
        private class FilteredFaceEventFlow(
            private val upstreamFlow: Flow<FaceAnalysisEvent>
        ) : Flow<FaceAnalysisEvent> {
            override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>): Unit =
                upstreamFlow.collect(object : FlowCollector<FaceAnalysisEvent> {
                    override suspend fun emit(value: FaceAnalysisEvent): Unit {
                        val event = value
                        if (event is FaceAnalysisEvent.FaceNotInConstraint || event is FaceAnalysisEvent.WrongDistance) {
                            collector.emit(event)
                        }
                    }
                })
        }
    }

    companion object {
        private val DEBUG = false
        private val DELAY_GET_READY: Duration = 1.seconds
    }
}
