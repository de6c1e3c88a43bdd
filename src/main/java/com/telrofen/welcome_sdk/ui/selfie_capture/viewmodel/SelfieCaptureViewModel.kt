/*
 * Runs the selfie capture screen. It waits for the camera to report Initialized or Error, then
 * watches face-analysis events and keeps the best capture candidate through a get-ready window
 * before uploading it. It falls back to manual capture when the auto-capture timer expires or no
 * frame analyzer exists. The isManualCapture flag and the analyzer's isProcessingEnabled switch
 * together gate every event flow built by faceAnalyzerEvents, so pausing or going manual silences
 * all collectors without unsubscribing them. Upload stops video capture, can run a zoom-based
 * injection check on dispatcherIo, fills capture metadata, sends the candidate and then completes
 * the module.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalysisResult
import com.telrofen.recogkit.Face
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.common.AuditController
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.common.tweakCameraSettingsAndAnalyseCapture
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieAnalytics
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieCaptureRepository
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The default autoCaptureTimeoutHandler reads its timeout from the repository once, at
 * construction, and its expiry callback is switchToManualCapture.
 */
internal class SelfieCaptureViewModel(
    private val analytics: SelfieAnalytics?,
    val selfieCaptureRepository: SelfieCaptureRepository,
    val incodeCamera: IncodeCamera<FaceAnalysisEvent>,
    val auditController: AuditController?,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    activityActionsHandler: ActivityActionsHandler? = null,
    private val autoCaptureTimeoutHandler: SelfieAutoCaptureTimeoutHandler = SelfieAutoCaptureTimeoutHandler(
        autoCaptureTimeout = selfieCaptureRepository.getAutoCaptureTimeout()
    ),
) : BaseViewModel<SelfieScanUiState>(
    initialState = SelfieScanUiState.Default(),
    baseModel = selfieCaptureRepository.selfieScan,
    activityActionsHandler
) {

    /**
     * Set to true by start (no frame analyzer) and by switchToManualCapture, and never set back to
     * false in this class, so once manual the screen stays manual for retakes too.
     */
    private var isManualCapture = false

    companion object {
        /**
         * When true, a finished candidate window shows debug feedback and resumes analysis instead
         * of storing and uploading the candidate.
         */
        private val DEBUG = false
        /**
         * Used twice: the pause after the first candidate before the next event is handled, and
         * the wait before the auto-capture timer is restarted.
         */
        private val DELAY_GET_READY = 1.seconds
        /**
         * Lets the success UI show before the module completes and the screen closes.
         */
        private val DELAY_UI_UPDATE_TRANSITION = 1.5.seconds
        private val DELAY_TEST_MODE = 2.seconds
        /**
         * Handed to tweakCameraSettingsAndAnalyseCapture during injection detection.
         */
        private val CAMERA_SETTLE_DELAY = 750.milliseconds

        // True when the eye distance of the first face is more than 1.4 times that of the second
        private fun isFaceEnlarged(tweakedFace: Face, initialFace: Face): Boolean =
            (tweakedFace.leftEye.x - tweakedFace.rightEye.x) / (initialFace.leftEye.x - initialFace.rightEye.x) > 1.4
    }

    /**
     * Only coroutines launched with this handler (camera state, upload, manual capture) route
     * failures here. The candidate and abort collectors are launched without it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(IncodeException.wrap(throwable))
    }

    private fun observeCameraState() {
        // first() suspends until the first Initialized or Error state, so this setup runs at most
        // once per start. start launches it before startCamera is called.
        viewModelScope.launch(exceptionHandler) {
            incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()
                .also {
                    when (it) {
                        is IncodeCameraState.Initialized -> {
                            // Auditing starts before analysis is enabled and before the abort and
                            // candidate observers subscribe.
                            auditController?.optionallyStartStreamingOrRecording(
                                incodeCamera = incodeCamera,
                                cameraState = it,
                                streamAudioEnabled = selfieCaptureRepository.selfieScan.streamAudioEnabled
                            )
                            setInitialUiStateAndStartAnalyzingIfNeeded()
                            observeAbortEvents()
                            observeSuccessfulCaptureEvents()
                        }

                        is IncodeCameraState.Error -> {
                            // Thrown inside a coroutine launched with exceptionHandler, so it ends
                            // in handleError after IncodeException.wrap.
                            throw IncodeException.CameraConfigurationException(wrappedThrowable = it.exception)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Used both at camera initialization and by retakePhoto. In auto mode, processing is
     * re-enabled and the align prompt shown. In manual mode, analysis stays paused.
     */
    private fun setInitialUiStateAndStartAnalyzingIfNeeded() {
        incodeCamera.show()

        if (!isManualCapture) {
            updateUiState(ToAlignFace.instance)
            continueAnalyzing()
        } else {
            switchToManualCapture()
        }
    }

    /**
     * The timer is started at once and started again after DELAY_GET_READY if candidate collection
     * is still running. For example, with a 10 s timeout started at t=0 and restarted at t=1 s,
     * expiry would fall near t=11 s if a restart resets the countdown.
     */
    private fun observeSuccessfulCaptureEvents() {
        startOrRestartAutoCaptureTimeout()
        val captureJob = viewModelScope.launch { analyzeEventsAndCaptureSelfieCandidate() }
        viewModelScope.launch {
            delay(DELAY_GET_READY)
            if (captureJob.isActive) {
                startOrRestartAutoCaptureTimeout()
            }
        }
    }

    private suspend fun analyzeEventsAndCaptureSelfieCandidate() {
        // A fresh holder per collection, so candidate state does not carry over between calls.
        val candidateHolder = SelfieCandidateCaptureHolder()
        // Darkens the silhouette while the face is out of position; cancelled by the first candidate.
        val timeoutJob: Job = viewModelScope.launch {
            // The darkening collector and the candidate collector below each build their own
            // faceAnalyzerEvents flow, so both see the same gated events independently.
            FaceAnalyzerEventsCollector(this@SelfieCaptureViewModel).runCollection()
        }

        // collect does not return while events keep flowing; it ends only when viewModelScope is
        // cancelled.
        faceAnalyzerEvents()
            .collect(CandidateEventCollector(this, false, candidateHolder, timeoutJob))
    }

    private fun observeAbortEvents() {
        viewModelScope.launch {
            faceAnalyzerEvents()
                .filter { it is FaceAnalysisEvent.RetryAttemptsExceeded }
                .collect {
                    // at this point, we should not be analyzing frames any more
                    incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = false
                    // handleError never takes its terminal branch for this exception, so the error
                    // state is always shown.
                    handleError(IncodeException.CaptureRetryAttemptsExceeded)
                }
        }
    }

    private fun proceedOnSuccess() {
        viewModelScope.launch {
            // UI update transition delay
            delay(DELAY_UI_UPDATE_TRANSITION)
            // Completing the module happens only after the transition delay, and closing the
            // screen follows it.
            selfieCaptureRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    private fun showErrorState(exception: IncodeException) {
        updateUiState(ToErrorState(exception, this))
    }

    /**
     * Failure tracking, showing the preview and pausing analysis happen for every error. Terminal
     * errors other than retry exhaustion record the error result, complete the module and close
     * the screen. Any other error shows the error state, where proceedOnError decides between
     * retrying and completing.
     */
    private fun handleError(exception: IncodeException) {
        analytics?.trackFailure()
        showCameraPreview()
        pauseAnalyzing()
        if (exception.isTerminal && exception !is IncodeException.CaptureRetryAttemptsExceeded) {
            selfieCaptureRepository.setModuleCompleteResultOnError(exception)
            // When isNonUiMode() is true, the error state is shown before the module completes.
            if (isNonUiMode()) {
                showErrorState(exception)
            }
            selfieCaptureRepository.completeModule()
            optionallyCloseScreen()
            return
        }
        showErrorState(exception)
    }

    /**
     * Only reached when DEBUG is true. It shows the kept candidate's bitmap for two seconds, then
     * turns processing back on.
     */
    private suspend fun debug(holder: SelfieCandidateCaptureHolder) {
        holder.dumpConditionally()
        holder.lastCandidate?.bitmap?.let { bitmap ->
            updateUiState(ToDebugFeedback(bitmap))
        }
        delay(2.seconds)
        continueAnalyzing()
    }

    /**
     * Status starts as UNCLEAR and stays so when zoom is unsupported or no frame analyzer exists.
     * The frame callback is detached while zoom is maxed, the frames are analysed and zoom is
     * reset, then it is reattached. Runs on dispatcherIo from startUpload.
     */
    private suspend fun performInjectionDetection() {
        if (!selfieCaptureRepository.isIdealEnvironmentTestEnabled()) {
            return
        }
        val onFrameCallback = incodeCamera.frameAnalyzerWrapper.onFrameCallback
        incodeCamera.frameAnalyzerWrapper.onFrameCallback = null
        val frameAnalyzer = incodeCamera.frameAnalyzerWrapper.frameAnalyzer
        selfieCaptureRepository.metadataBuilder.injectionDetectionStatus = Status.UNCLEAR
        if (incodeCamera.isZoomSupported) {
            incodeCamera.tweakCameraSettingsAndAnalyseCapture(
                { ZoomToMax.instance(this) },
                { initialFrame, tweakedFrame ->
                    if (frameAnalyzer != null) {
                        // The face analysis' result of a frame is a FaceAnalysisResult.
                        verifyAnalysisResults(
                            frameAnalyzer.analyze(initialFrame) as FaceAnalysisResult,
                            frameAnalyzer.analyze(tweakedFrame) as FaceAnalysisResult,
                        )
                    }
                },
                { ResetZoom.instance(this) },
                CAMERA_SETTLE_DELAY
            )
        }
        incodeCamera.frameAnalyzerWrapper.onFrameCallback = onFrameCallback
    }

    /**
     * PASS is also set when the initial frame has no face. With an initial eye gap of 50 and a
     * zoomed gap of 80, the ratio is 1.6, which passes. A zoomed gap of 60 gives 1.2, which fails.
     */
    private fun verifyAnalysisResults(initialResult: FaceAnalysisResult, tweakedResult: FaceAnalysisResult) {
        if (initialResult.captureInfo.hasFace() &&
            !isFaceEnlarged(tweakedResult.captureInfo.face, initialResult.captureInfo.face)
        ) {
            selfieCaptureRepository.metadataBuilder.injectionDetectionStatus = Status.FAIL
            return
        }
        selfieCaptureRepository.metadataBuilder.injectionDetectionStatus = Status.PASS
    }

    private fun startOrRestartAutoCaptureTimeout() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            scope = viewModelScope,
            switchToManualCapture = { switchToManualCapture() }
        )
    }

    /**
     * drop(1) skips the first value each new collector receives. The filter is evaluated per
     * event, so later changes to manual mode or processing take effect immediately.
     */
    private fun faceAnalyzerEvents(): Flow<FaceAnalysisEvent> = incodeCamera.analysisEvents.drop(1).filter {
        shouldProcessAnalyzerEvents()
    }

    /**
     * When isNonUiMode() is true, nothing here starts the upload; startUpload is public.
     */
    private fun conditionallyUpload() {
        if (!isNonUiMode()) {
            startUpload()
        }
    }

    private fun shouldProcessAnalyzerEvents(): Boolean {
        val manualCaptureOverride = isManualCapture
        val analyzerIsInPausedState = !incodeCamera.frameAnalyzerWrapper.isProcessingEnabled

        return !manualCaptureOverride && !analyzerIsInPausedState
    }

    /**
     * After viewModelScope is cancelled, every launch in this view model is cancelled and no new
     * coroutine runs in it.
     */
    fun cleanup() {
        incodeCamera.unbindAll()
        viewModelScope.cancel()
    }

    /**
     * Resuming the timers here is paired with pauseAnalyzing pausing them, so the auto-capture
     * countdown only runs while frames are processed.
     */
    fun continueAnalyzing() {
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = true
        autoCaptureTimeoutHandler.resumeTimersIfActive()
        selfieCaptureRepository.markFaceDetectionStarted()
    }

    fun handleContinueClick() {
        selfieCaptureRepository.completeModule()
        optionallyCloseScreen()
    }

    fun hideCameraPreview() {
        incodeCamera.hide()
    }

    fun isManualCapture() = isManualCapture

    override fun onPause() {
        super.onPause()
        autoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    override fun onResume() {
        super.onResume()
        autoCaptureTimeoutHandler.resumeTimersIfActive()
        // Video capture is only restarted once the camera has initialized.
        if (incodeCamera.isInitialized) {
            auditController?.conditionallyRestartVideoCapture(incodeCamera)
        }
    }

    /**
     * Disabling processing makes faceAnalyzerEvents drop every event, so the collectors stay
     * subscribed but idle.
     */
    fun pauseAnalyzing() {
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = false
        autoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    fun prepareForUpload() {
        updateUiState(ToProcessing.instance)
    }

    /**
     * canRetry chooses between another attempt and finishing the module with its current result.
     */
    fun proceedOnError() =
        when {
            selfieCaptureRepository.canRetry() -> retakePhoto()

            else -> {
                selfieCaptureRepository.completeModule()
                optionallyCloseScreen()
            }
        }

    /**
     * In manual mode this returns to the manual capture state rather than restarting analysis.
     */
    fun retakePhoto() {
        auditController?.conditionallyRestartVideoCapture(incodeCamera)
        setInitialUiStateAndStartAnalyzingIfNeeded()
    }

    fun showCameraPreview() {
        incodeCamera.show()
    }

    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)

        // Test mode skips the camera entirely and publishes a dummy result after DELAY_TEST_MODE.
        if (selfieCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                // introduce intentional UI test delay
                delay(DELAY_TEST_MODE)
                selfieCaptureRepository.publishDummyResult()
                optionallyCloseScreen()
            }
            return
        }

        observeCameraState()
        incodeCamera.startCamera(
            IncodeCamera.Config(
                cameraSelector = selfieCaptureRepository.generateCameraSelector(),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfieAnalysisResolutionSelector(),
            )
        )

        // Without a frame analyzer no candidates can arrive, so the flag is set before the camera
        // state observer reaches setInitialUiStateAndStartAnalyzingIfNeeded.
        if (incodeCamera.frameAnalyzerWrapper.frameAnalyzer == null) {
            analytics?.storeFaceDetectionNotActive()
            isManualCapture = true
        }
    }

    /**
     * The preview is hidden at once. Any failure in the coroutine reaches handleError through
     * exceptionHandler, which shows the preview again and pauses analysis.
     */
    fun startUpload() {
        analytics?.trackUploadStarted()
        hideCameraPreview()

        viewModelScope.launch(exceptionHandler) {
            auditController?.conditionallyStopVideoCapture(incodeCamera)

            withContext(dispatcherIo) {
                performInjectionDetection()
            }

            selfieCaptureRepository.metadataBuilder.apply {
                // Asset info is set only when a preview resolution is known. Any facing other than
                // FRONT is recorded as BACK.
                incodeCamera.previewResolution?.let {
                    assetInfoRequest = CaptureMetadata.AssetInfoRequest(it.width, it.height)
                }
                direction =
                    if (incodeCamera.config.cameraSelector.facing == IncodeCameraSelector.Facing.FRONT) CameraFacing.FRONT else CameraFacing.BACK
            }

            updateUiState(SelfieScanStateMapper(this))

            // The candidate goes to the server with the video recording, if any.
            withContext(dispatcherIo) {
                // Success tracking and the success state are reached only if the upload job
                // returns without throwing.
                UploadCaptureJob(this@SelfieCaptureViewModel).runSuspend(this)
            }

            analytics?.trackSuccess()
            updateUiState(SelfieSuccessStateMapper)
            if (!isNonUiMode()) {
                proceedOnSuccess()
            }
        }
    }

    /**
     * Setting the flag first makes faceAnalyzerEvents drop all later events, even if processing is
     * re-enabled.
     */
    fun switchToManualCapture() {
        isManualCapture = true
        analytics?.switchToManualCapture()
        pauseAnalyzing()
        updateUiState(ToManualCapture.instance)
    }

    /**
     * The frame is captured on dispatcherIo. prepareForUpload and conditionallyUpload then run
     * back on the launching context.
     */
    fun triggerManualCapture() {
        viewModelScope.launch(
            context = exceptionHandler
        ) {
            withContext(dispatcherIo) {
                CaptureFrameJob(this@SelfieCaptureViewModel).runSuspend(this)
            }
            prepareForUpload()
            conditionallyUpload()
        }
    }

    /**
     * candidateFound is mutable collector state. Once set true it suppresses later get-ready
     * prompts and enables the dark overlay on abort events.
     */
    private class CandidateEventCollector(
        private val viewModel: SelfieCaptureViewModel,
        private var candidateFound: Boolean,
        private val candidateHolder: SelfieCandidateCaptureHolder,
        private val timeoutJob: Job
    ) : FlowCollector<FaceAnalysisEvent> {
        override suspend fun emit(value: FaceAnalysisEvent): Unit {
            val event = value

            // Every event is logged, including ones that change nothing below.
            viewModel.selfieCaptureRepository.addFrameLogData(event, candidateFound)

            if (event is FaceAnalysisEvent.AnalysisAbortEvent) {
                // The overlay is shown on abort events only after a first candidate has been seen.
                // Before that, the timeout collector handles darkening.
                if (candidateFound && (event is FaceAnalysisEvent.FaceNotInConstraint || event is FaceAnalysisEvent.WrongDistance)) {
                    viewModel.updateUiState { SelfieScanUiState.ShowSilhouetteDarkOverlay(it) }
                }

                // Abort events never reach the candidate logic below.
                candidateHolder.resetIfLastCandidateIsStale()
                return
            }

            if (event is FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
                candidateHolder.counter += 1

                val lastCandidate = candidateHolder.lastCandidate
                // After a holder reset, lastCandidate is null again, but candidateFound stays
                // true, so a new window starts without another get-ready prompt or delay.
                if (lastCandidate == null) {
                    if (timeoutJob.isActive) {
                        timeoutJob.cancel()
                    }
                    candidateHolder.updateLastCandidate(event)
                    if (!candidateFound) {
                        viewModel.startOrRestartAutoCaptureTimeout()
                        viewModel.updateUiState { SelfieScanUiState.GetReady(it) }
                        AppLogger.logger.d("first capture")

                        viewModel.analytics?.storeGetReady()
                        candidateFound = true
                        // While emit is suspended here, this collector handles no further events
                        // for DELAY_GET_READY.
                        delay(DELAY_GET_READY)
                    }
                    return
                }

                if (candidateHolder.isBetterCandidate(event)) {
                    candidateHolder.updateLastCandidate(event)
                    AppLogger.logger.d("update capture")
                }

                // Once the holder's window ends, the best kept candidate is used, and the holder
                // is reset whether or not one existed.
                if (candidateHolder.isTimeoutReached()) {
                    AppLogger.logger.d("Get ready timeout reached.")

                    candidateHolder.lastCandidate?.let { selectedCandidate ->
                        viewModel.pauseAnalyzing()

                        if (DEBUG) {
                            viewModel.debug(candidateHolder)
                        } else {
                            // Cancelling the timers keeps the auto-capture expiry from switching
                            // to manual capture during upload.
                            viewModel.autoCaptureTimeoutHandler.cancelAutoCaptureTimers()

                            viewModel.selfieCaptureRepository.storeCaptureCandidate(selectedCandidate)
                            viewModel.prepareForUpload()
                            viewModel.conditionallyUpload()
                        }
                    }

                    candidateHolder.reset()
                }
            }
        }
    }

    /**
     * Started by analyzeEventsAndCaptureSelfieCandidate as the job that candidateFound-independent
     * darkening runs in, and cancelled when the first candidate arrives.
     */
    private class FaceAnalyzerEventsCollector(
        private val viewModel: SelfieCaptureViewModel
    ) {
        suspend fun runCollection() {
            FilteredFaceEventFlow(viewModel.faceAnalyzerEvents())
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
                // Each matching event waits five seconds before darkening. An out-of-position
                // event at t=0 darkens at t=5 s unless the job is cancelled first. Events are
                // handled one at a time, so they queue behind this delay.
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
                        // Forwarding happens inside the upstream collect, so a suspending
                        // downstream emit also holds the upstream collection.
                        if (event is FaceAnalysisEvent.FaceNotInConstraint || event is FaceAnalysisEvent.WrongDistance) {
                            collector.emit(event)
                        }
                    }
                })
        }
    }
}
