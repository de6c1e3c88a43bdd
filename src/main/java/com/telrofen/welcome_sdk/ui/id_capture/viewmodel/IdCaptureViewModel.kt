/*
 * Runs the ID and passport capture screen. It starts the back camera, turns analyzer events into
 * side and type checks, capture candidates and UI states, and uploads the chosen image through the
 * repository. start() launches its collectors on viewModelScope before the camera starts: an
 * IdTypeExtracted handler, the injection-detection checks, the main event observer, and a wait for
 * camera initialization. Every analyzer event reaching them passes through documentAnalyzerEvents,
 * which stops events while analysis is paused or an auto-capture result is held. An auto candidate
 * starts a countdown during which better candidates replace it, then review or upload follows;
 * manual capture takes a single frame instead. documentType, isManualCapture, pauseAnalysis, the
 * streak counters and captureResultHolder are shared between main and IO coroutines.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkit.ImageProcessingKit
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.AppExternalErrorHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.local.DocTypeConfig
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.common.AuditController
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.common.tweakCameraSettingsAndAnalyseCapture
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.time.Duration.Companion.milliseconds

/**
 * Wraps a CaptureUiState flow from BaseViewModel, starting as Loading over the default state.
 * captureResultHolder and dispatcherIo have defaults, so a caller can pass its own holder or
 * dispatcher, and the holder is public so the screen can read capture results.
 */
class IdCaptureViewModel(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val selectedIdType: IdScan.IdType,
    private val auditController: AuditController?,
    private val idScan: IdScan,
    private val appExternalErrorHandler: AppExternalErrorHandler? = null,
    private val analytics: IdCaptureAnalytics,
    val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val frameLogger: IdCaptureFrameLogger?,
    private val talkBackUtil: TalkBackUtil,
    private val idAutoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
    private val countryList: List<DocTypeConfig>,
) : BaseViewModel<CaptureUiState>(
    CaptureUiState.Loading(CaptureUiState.default()),
    idScan,
    appExternalErrorHandler,
) {

    /**
     * Read once at construction; the methods below use this reference to toggle processing, swap
     * the frame callback, run the analyzer on bitmaps and grab single frames.
     */
    private val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent> = incodeCamera.frameAnalyzerWrapper

    /**
     * Picks the first side to scan. A passport selection gives PASSPORT. Otherwise FRONT_ID is
     * chosen only when US smart capture is off and the scan step includes the front. For example,
     * an ID with scanStep BACK, or any ID with US smart capture on, starts at BACK_ID.
     */
    var documentType: DocumentType = when {
        selectedIdType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        !idCaptureRepository.isUsSmartCaptureEnabled() &&
            (idScan.scanStep == IdScan.ScanStep.BOTH || idScan.scanStep == IdScan.ScanStep.FRONT) -> {
            DocumentType.FRONT_ID
        }

        else -> DocumentType.BACK_ID
    }
        /**
         * Changed only inside this class: by side flips, the scan-the-front/back buttons, barcode
         * success and the passport/front type streak.
         */
        private set

    /**
     * Close-button and age-assurance flags are read from the repository once, when the view model
     * is built.
     */
    val configs = CaptureUIConfigs(
        idCaptureRepository.showCloseButton(),
        idCaptureRepository.isAgeAssuranceUXEnabled(),
    )

    /**
     * Attached only to the launches that add it (upload, camera start, barcode upload, manual
     * capture). An IncodeException thrown there, including one from an async child that fails its
     * parent, goes to handleError; other throwables get no handling in this block.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) {
            handleError(throwable)
        }
    }

    /**
     * Once true, isFrameProcessingPaused reports paused, so auto analysis stops. It is set when no
     * frame analyzer exists or on switching to manual, and reset only when the next side starts.
     */
    var isManualCapture: Boolean = false
        private set

    /**
     * Written from main-thread calls and read in flow filters running on dispatcherIo. Changing it
     * does not trigger onUiStateUpdated, so the analyzer's processing flag follows it only on the
     * next state update, but the event filter reads it on every event.
     */
    @Volatile
    private var pauseAnalysis: Boolean = false
    /**
     * Set by handleError and consumed by resolveNextActionAndContinueAnalyzing, which clears it
     * and runs the retake path.
     */
    private var lastException: IncodeException? = null

    /**
     * Consecutive wrong-side IdTypeExtracted events; three in a row show the wrong-side error and
     * reset it to 0.
     */
    private var wrongSideDetected = 0
    /**
     * Length of the current streak of detections of pendingDocumentType; the switch happens when
     * it reaches 3.
     */
    private var pendingDocumentTypeCount = 0
    /**
     * Type being counted toward a switch; it is replaced, with the count reset, when a different
     * front/passport type arrives.
     */
    private var pendingDocumentType: DocumentType? = null
    /**
     * Held so a repeated call cancels the earlier IdTypeExtracted collector before launching a new
     * one.
     */
    private var analysisJob: Job? = null

    /**
     * Runs after every state transition. The processing flag mirrors isFrameProcessingPaused, so
     * showing help, a bottom button or a loader, hiding the preview, or entering manual mode stops
     * frame processing.
     */
    override fun onUiStateUpdated(oldState: CaptureUiState, newState: CaptureUiState) {
        frameAnalyzerWrapper.setProcessingEnabled(!isFrameProcessingPaused())
        analytics.trackUIStateUpdateIfNeeded(oldState, newState)
    }

    /**
     * In test mode a dummy result is published and the screen may close, and the camera is never
     * started. Otherwise the collectors and the wait in startAnalyzing are launched first, then
     * startCamera is called. isManualCapture is decided last, from whether an analyzer is present.
     */
    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)
        Logger.d("Current documentType: $documentType")
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                idCaptureRepository.publishDummyResult(selectedIdType, countryList)
                optionallyCloseScreen()
            }
            return
        }
        // Each of these four calls launches a coroutine and returns at once; none blocks start().
        ensureDocumentAnalyzerDetectsFrame()
        publishModuleExceptionFromDifferentModules()
        observeDocumentAnalysisEvents()
        startAnalyzing()
        // The back camera is used, with separate preferred resolutions for the preview and the
        // analysis streams.
        val cameraSelector = IncodeCameraSelector(IncodeCameraSelector.Facing.BACK)

        val previewPreferredResolutionSelector =
            IncodeCameraConfigurator.idCapturePreviewResolutionSelector()

        val analysisPreferredResolutionSelector =
            IncodeCameraConfigurator.idCaptureAnalysisResolutionSelector()

        incodeCamera.startCamera(
            IncodeCamera.Config(
                cameraSelector,
                previewPreferredResolutionSelector,
                analysisPreferredResolutionSelector,
            ),
        )
        // Without a frame analyzer only manual capture is possible
        if (incodeCamera.frameAnalyzerWrapper.frameAnalyzer == null) {
            isManualCapture = true
        }
    }

    /**
     * Auto-capture timers follow the screen lifecycle, pausing in onPause and resuming here.
     */
    override fun onResume() {
        super.onResume()
        idAutoCaptureTimeoutHandler.resumeTimersIfActive()
    }

    override fun onPause() {
        super.onPause()
        idAutoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    /**
     * Analytics sees every event first, including the ones that fall into the else branch and
     * change nothing.
     */
    fun onEvent(idCaptureUiEvent: IdCaptureUiEvent) {
        analytics.handleCaptureUiEvent(idCaptureUiEvent)
        when (idCaptureUiEvent) {
            IdCaptureUiEvent.HelpClicked -> showHelpDialog()
            IdCaptureUiEvent.HelpCloseClicked -> hideHelpDialog()
            IdCaptureUiEvent.HelpScanClicked -> handleHelpScanClick()
            IdCaptureUiEvent.HelpManualScanClicked -> handleHelpManualScanClick()
            IdCaptureUiEvent.ManualCaptureClicked -> captureManually()
            IdCaptureUiEvent.ContinueClicked -> handleContinueClick()
            IdCaptureUiEvent.RetakeScanClicked -> handleRetakeScanClick()
            IdCaptureUiEvent.ScanTheBackClicked -> scanTheBack()
            IdCaptureUiEvent.ScanTheFrontClicked -> scanTheFront()
            IdCaptureUiEvent.RetryClicked -> handleRetryClick()
            IdCaptureUiEvent.CloseClicked -> handleCloseClick()
            IdCaptureUiEvent.ReviewPhotoContinueClicked -> handleReviewPhotoContinue()
            else -> Unit
        }
    }

    /**
     * After the scope is cancelled, later viewModelScope launches in this class are cancelled
     * immediately, so only the synchronous parts of calls still have an effect.
     */
    fun cleanup() {
        incodeCamera.unbindAll()
        viewModelScope.cancel()
    }

    /**
     * Marks the module complete in the repository, then lets the base class decide whether to
     * close the screen.
     */
    fun handleContinueClick() {
        idCaptureRepository.completeModule()
        optionallyCloseScreen()
    }

    /**
     * Clearing the holder reopens the gate in shouldProcessAnalyzerEvents. In manual mode the
     * manual UI returns. Otherwise analysis is unpaused, Init is shown again with the same frame
     * spec, and the expiration timer restarts.
     */
    fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCapture) {
                updateUiStateToManualCapture()
            } else {
                pauseAnalysis = false
                updateUiState { state -> CaptureUiState.Init(state, state.captureFrameSpec) }
                startOrRestartAutoCaptureExpirationTimer()
            }
        }
    }

    fun handleReviewPhotoContinue() {
        startUpload()
    }

    /**
     * Only sets the flag and pauses the timers; the UI state is left as it is.
     */
    fun pauseAnalyzing() {
        pauseAnalysis = true
        idAutoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    /**
     * Picks one of three paths after an error or result screen. A stored error leads to a retake.
     * With no capture info, analysis simply resumes. With a capture, the side flips and the next
     * side starts: FRONT_ID becomes BACK_ID, while BACK_ID or PASSPORT becomes FRONT_ID.
     */
    fun resolveNextActionAndContinueAnalyzing() {
        idAutoCaptureTimeoutHandler.resumeTimersIfActive()
        viewModelScope.launch {
            if (lastException != null) {
                lastException = null
                handleRetakeScanClick()
            } else if (captureResultHolder.captureInfo() == null) {
                pauseAnalysis = false
            } else {
                documentType = if (documentType == DocumentType.FRONT_ID) {
                    DocumentType.BACK_ID
                } else {
                    DocumentType.FRONT_ID
                }
                proceedWithNextSideCapture()
            }
        }
    }

    /**
     * Shows the same full-frame bitmap that startUpload sends, together with whether it was a
     * manual capture, so the review screen can label it.
     */
    fun showReviewPhoto() {
        viewModelScope.launch {
            val holder = captureResultHolder
            val bitmap = holder.getCaptureRequired(true)
            val previewImage = bitmap.asImageBitmap()
            updateUiState { state ->
                CaptureUiState.ReviewPhoto(state, previewImage, holder.isManualCapture())
            }
        }
    }

    /**
     * Runs on dispatcherIo. For a manual capture, the analyzer result is computed first so the
     * holder has one for the frame log. Then Analyzing is shown, the frame log is added, and the
     * upload runs in an async child while the progress animation runs. The final state is chosen
     * from the upload result. A failed upload ends the coroutine before the preview is restored or
     * the timers are cancelled.
     */
    fun startUpload() {
        viewModelScope.launch(coroutineExceptionHandler + dispatcherIo) {
            val capturedBitmap = captureResultHolder.getCaptureRequired()
            if (captureResultHolder.isManualCapture()) {
                captureResultHolder.manualCaptureResult =
                    frameAnalyzerWrapper.frameAnalyzer?.processBitmap(capturedBitmap)
            }
            val holder = captureResultHolder
            val croppedBitmap = holder.getCaptureRequired()
            val fullFrameBitmap = holder.getCaptureRequired(true)
            // True only for a manual capture in which no document candidate was detected; the
            // analyzing screen then shows the frame as a plain preview image.
            val showAsPreviewImage = holder.isManualCaptureAndCandidateNotDetected()
            // Null-safe: a missing auto result or orientation counts as horizontal.
            val isVertical = holder.autoCaptureResult?.captureInfo?.isVertical == true
            showAnalyzingState(showAsPreviewImage, fullFrameBitmap.asImageBitmap(), isVertical)
            // requireNotNull expects the holder to have both capture info and a final event at
            // this point.
            frameLogger?.addFrameLogAndSendConditionally(
                documentType,
                requireNotNull(holder.captureInfo()),
                requireNotNull(holder.finalEvent()),
                true,
            )
            val uploadDeferred = async(dispatcherIo) {
                idCaptureRepository.uploadIdCapture(documentType, croppedBitmap, fullFrameBitmap)
            }
            // Returns only after the upload deferred is no longer active, so await below does not
            // wait again on a running upload.
            simulateAnalyzingAnimationProgress(uploadDeferred)
            updateStateOnSuccessfulUpload(uploadDeferred.await())
            unhideCameraPreview()
            idAutoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        }
    }

    /**
     * Timers are cancelled right away. Inside the launch, the switch-to-manual event value and the
     * analytics event are sent only on the first switch, while the manual UI state is set on every
     * call. The event is tagged as back or front by documentType, and as a passport or ID type.
     */
    fun switchToManualCapture() {
        idAutoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        viewModelScope.launch {
            if (!isManualCapture) {
                isManualCapture = true
                val eventValue = if (documentType == DocumentType.BACK_ID) {
                    Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                } else {
                    Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                }
                analytics.storeEventValue(eventValue)
                val idType = if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID
                analytics.sendSwitchToManualEvent(documentType, idScan.idCategory, idType)
            }
            updateUiStateToManualCapture()
        }
    }

    /**
     * Paused when any of the following holds: the explicit flag, a bottom button, the help dialog,
     * a hidden preview, a visible loader, or manual mode.
     */
    private fun isFrameProcessingPaused(): Boolean {
        val uiState = state.value
        return pauseAnalysis || uiState.bottomButton != null || uiState.showHelpDialog ||
            !uiState.showCameraPreview || uiState.showLoader || isManualCapture
    }

    /**
     * Each collector built from this drops the first event it receives, then admits only events
     * that pass shouldProcessAnalyzerEvents at the moment they arrive.
     */
    private fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> =
        incodeCamera.analysisEvents
            .drop(1)
            .filter { shouldProcessAnalyzerEvents() }

    /**
     * After an auto-capture result is stored, every collector built on documentAnalyzerEvents sees
     * nothing until the holder is cleared. The better-capture search reads analysisEvents directly
     * to get around this.
     */
    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        val containsAutoCaptureResult = captureResultHolder.containsAutoCaptureResult()
        return !containsAutoCaptureResult && !isFrameProcessingPaused()
    }

    /**
     * The handler watches the filtered event flow in viewModelScope; when it expires, the screen
     * falls back to manual capture.
     */
    private fun startOrRestartAutoCaptureExpirationTimer() {
        idAutoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(documentAnalyzerEvents(), viewModelScope) {
            switchToManualCapture()
        }
    }

    /**
     * This collector reacts only to IdTypeExtracted events, which drive the wrong-side warning and
     * the front/passport switch.
     */
    private fun ensureDocumentAnalyzerDetectsFrame() {
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .filterIsInstance<DocumentAnalysisEvent.IdTypeExtracted>()
                .collect { event -> handleIdTypeExtractedEvent(event) }
        }
    }

    /**
     * Both child coroutines belong to one outer launch on dispatcherIo. The preview is restored
     * only after detectionJob finishes, so a long check keeps the camera hidden until it ends.
     */
    private fun publishModuleExceptionFromDifferentModules() {
        var isFirstCheck = true
        viewModelScope.launch(dispatcherIo) {
            var isDetectionFinished = false
            val detectionJob = launch {
                performInjectionDetection()
                isDetectionFinished = true
            }
            // If injection detection is still running after 1.5 s, the preview is hidden once.
            // It is shown again when detection ends.
            delay(1500L)
            launch {
                if (!isDetectionFinished && isFirstCheck) {
                    isFirstCheck = false
                    hideCameraPreview()
                    detectionJob.join()
                    unhideCameraPreview()
                }
            }
        }
    }

    /**
     * A single collector routes capture candidates, orientation changes and barcodes. Handlers
     * that suspend, such as the 1.5 s orientation delay or the countdown, hold back the next event
     * until they return.
     */
    private fun observeDocumentAnalysisEvents() {
        viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .collect { event ->
                    when (event) {
                        is DocumentAnalysisEvent.CaptureCandidateGenerated -> handleAutoCaptureObtained(event)
                        is DocumentAnalysisEvent.OrientationDetected -> switchOrientationIfNeeded(event.isVertical)
                        is DocumentAnalysisEvent.BarcodeExtracted -> handleBarcodeRead(event.barcode)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Waits for the first camera state that is Initialized or Error. An Error becomes a
     * CameraConfigurationException and reaches handleError through the handler. After that, audit
     * streaming may start; with TalkBack on, Loading is shown, an announcement is made and there
     * is a 2 s wait. Init is then shown with the current orientation, and the timer starts.
     */
    private fun startAnalyzing() {
        viewModelScope.launch(dispatcherIo + coroutineExceptionHandler) {
            val cameraState = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()

            if (cameraState !is IncodeCameraState.Initialized) {
                if (cameraState is IncodeCameraState.Error) {
                    throw IncodeException.CameraConfigurationException(cameraState.exception)
                }
                return@launch
            }
            auditController?.optionallyStartStreamingOrRecording(
                incodeCamera,
                cameraState,
                idScan.isStreamAudioEnabled,
            )

            if (talkBackUtil.isTalkBackEnabled()) {
                updateUiState { state -> CaptureUiState.Loading(state) }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000L)
            }

            updateUiState { state ->
                CaptureUiState.Init(
                    state,
                    CaptureUiState.CaptureFrameSpec.from(documentType, state.captureFrameSpec.vertical),
                )
            }
            startOrRestartAutoCaptureExpirationTimer()
        }
    }

    /**
     * startAnalyzing only launches its coroutine, so pauseAnalysis is cleared here before the
     * camera state is known. Clearing the holder and manual mode lets auto events flow again for
     * the new side.
     */
    private suspend fun proceedWithNextSideCapture() {
        isManualCapture = false
        captureResultHolder.clear()
        updateUiState { state -> CaptureUiState.Loading(state) }
        startAnalyzing()
        pauseAnalysis = false
    }

    /**
     * The first accepted candidate pauses analysis and is stored. For about 1.7 s (three 500 ms
     * countdown steps plus 200 ms), same-side candidates keep updating the holder. The holder
     * decides through updateAutoCaptureResultConditionally whether each one replaces the stored
     * result.
     */
    private suspend fun handleAutoCaptureObtained(
        event: DocumentAnalysisEvent.CaptureCandidateGenerated,
    ) {
        Logger.d("Score check -> initial capture obtained, document candidate: $event")
        // A candidate on a side rejected by the enabled side checks is ignored, and analysis goes
        // on.
        if (!isCandidateSideAccepted(event.captureInfo.getDocumentType())) return

        pauseAnalyzing()
        captureResultHolder.updateAutoCaptureResultConditionally(event)

        // An accepted candidate ends any wrong-side streak and can also count toward a
        // front/passport switch.
        wrongSideDetected = 0
        switchDocumentTypeIfConfirmed(event.captureInfo.getDocumentType())
        // Passes false so an orientation change does not add the 1.5 s delay to the countdown.
        switchOrientationIfNeeded(event.captureInfo.isVertical == true, false)

        Logger.d("Score check -> look for better captures")
        // Keeps collecting candidates of the same side during the countdown
        val betterCaptureJob = viewModelScope.launch(dispatcherIo) {
            incodeCamera.analysisEvents
                .filterIsInstance<DocumentAnalysisEvent.CaptureCandidateGenerated>()
                .buffer(Channel.CONFLATED)
                .collect { candidate ->
                    if (candidate.captureInfo.getDocumentType() == event.captureInfo.getDocumentType()) {
                        captureResultHolder.updateAutoCaptureResultConditionally(candidate)
                    }
                }
        }
        for (secondsLeft in 3 downTo 1) {
            updateUiState { state -> state.copy(countdown = secondsLeft) }
            delay(500L)
        }
        updateUiState { state -> state.copy(countdown = null) }
        delay(200L)

        // Cancelling and joining makes sure no late candidate overwrites the holder after the
        // final result is read.
        betterCaptureJob.cancel()
        betterCaptureJob.join()

        Logger.d("Score check -> final stage, obtained score: ${captureResultHolder.autoCaptureResult}")
        proceedOnFinalCaptureTaken(false)
    }

    /**
     * A manual capture goes to review when the manual-retake flag is set. Any capture goes to
     * review when the auto-retake flag is set. Otherwise the capture is uploaded, except in non-UI
     * mode, where nothing more happens here.
     */
    private fun proceedOnFinalCaptureTaken(isManual: Boolean) {
        if (isManual && idScan.isShowRetakeScreenForManualCapture) {
            showReviewPhoto()
            return
        }
        if (idScan.isShowRetakeScreenForAutoCapture) {
            showReviewPhoto()
            return
        }
        if (!isNonUiMode()) {
            startUpload()
        }
    }

    /**
     * Acts only when the requested orientation differs from the current frame spec. It rebuilds
     * Init for the current documentType and then waits 1.5 s by default, which holds back the
     * calling collector.
     */
    private suspend fun switchOrientationIfNeeded(isVertical: Boolean, delayAfterSwitch: Boolean = true) {
        Logger.d("Orientation event $isVertical")
        if (state.value.captureFrameSpec.vertical != isVertical) {
            Logger.d("Switching orientation $isVertical")
            updateUiState { state ->
                CaptureUiState.Init(
                    state,
                    CaptureUiState.CaptureFrameSpec.from(documentType, isVertical),
                )
            }
            if (delayAfterSwitch) {
                delay(1500L)
            }
        }
    }

    /**
     * Both checks run on every event. The boolean result reports whether the warning was shown or
     * the type was switched.
     */
    private fun handleIdTypeExtractedEvent(event: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        Logger.d("IdTypeExtracted event - idType:${event.idType}, side: ${event.side}")
        val wrongSideWarned = switchDocumentTypeOrThrowWrongSide(event.getDocumentType())
        val documentTypeSwitched = switchDocumentTypeIfConfirmed(event.getDocumentType())
        return wrongSideWarned || documentTypeSwitched
    }

    /**
     * Counts consecutive wrong side detections and shows the wrong side error after 3 of them.
     * Returns true if the error was shown.
     */
    private fun switchDocumentTypeOrThrowWrongSide(incomingDoc: DocumentType): Boolean {
        // Example: on FRONT_ID with the back-shown-as-front check on, three BACK_ID events give
        // counts 1, 2 and 3, and the error state appears on the third. A FRONT_ID event in between
        // resets the count to 0.
        if (!isWrongSideDocumentDetected(incomingDoc)) {
            wrongSideDetected = 0
        } else {
            wrongSideDetected++
        }

        if (wrongSideDetected == 3) {
            Logger.d("Warn about wrong side, it should be ${documentType.name}")
            updateUiState { state ->
                if (documentType == DocumentType.FRONT_ID) {
                    CaptureUiState.ErrorWrongIdSideFront(state)
                } else {
                    CaptureUiState.ErrorWrongIdSideBack(state)
                }
            }
            wrongSideDetected = 0
            return true
        }
        return false
    }

    /**
     * Switches between front ID and passport once the other type was detected 3 times in a row.
     * Returns true if the document type was switched.
     */
    private fun switchDocumentTypeIfConfirmed(detectedType: DocumentType): Boolean {
        // Only a current type of FRONT_ID or PASSPORT can switch; BACK_ID returns false at once.
        when (documentType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> Unit
            else -> return false
        }
        when (detectedType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> {
                if (documentType == detectedType) {
                    pendingDocumentTypeCount = 0
                    return false
                }
                // Example: on FRONT_ID, the sequence PASSPORT, PASSPORT, PASSPORT counts 1, 2, 3
                // and switches on the third. PASSPORT, FRONT_ID, PASSPORT gives 1, then 0, then 1,
                // because a matching detection resets the count but keeps the pending type.
                if (pendingDocumentType != detectedType) {
                    pendingDocumentType = detectedType
                    pendingDocumentTypeCount = 0
                }
                if (++pendingDocumentTypeCount >= 3) {
                    documentType = detectedType
                    updateUiState { state ->
                        CaptureUiState.Init(
                            state,
                            CaptureUiState.CaptureFrameSpec.from(detectedType, state.captureFrameSpec.vertical),
                        )
                    }
                    return true
                }
                return false
            }

            else -> {
                // BACK_ID or NONE detections break the streak but leave pendingDocumentType
                // unchanged.
                pendingDocumentTypeCount = 0
                return false
            }
        }
    }

    /**
     * Only the opposite side counts here; NONE does not count as a wrong side. A PASSPORT current
     * type never matches either condition.
     */
    private fun isWrongSideDocumentDetected(captured: DocumentType): Boolean {
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
            documentType == DocumentType.FRONT_ID && captured == DocumentType.BACK_ID
        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
            documentType == DocumentType.BACK_ID && captured == DocumentType.FRONT_ID
        return backShownAsFront || frontShownAsBack
    }

    /**
     * Returns false if the enabled side checks reject the captured side (opposite side or no side).
     */
    private fun isCandidateSideAccepted(captured: DocumentType): Boolean {
        // Unlike isWrongSideDocumentDetected, this also rejects NONE. For example, on BACK_ID with
        // the front-shown-as-back check on, FRONT_ID and NONE are rejected, and any other type is
        // accepted.
        val backShownAsFront = idScan.isEnabledBackShownAsFrontCheck &&
            documentType == DocumentType.FRONT_ID &&
            (captured == DocumentType.BACK_ID || captured == DocumentType.NONE)

        val frontShownAsBack = idScan.isEnabledFrontShownAsBackCheck &&
            documentType == DocumentType.BACK_ID &&
            (captured == DocumentType.FRONT_ID || captured == DocumentType.NONE)

        return !backShownAsFront && !frontShownAsBack
    }

    /**
     * Progress rises by 0.05 per step. Each step takes 300 ms until it passes 0.6; after that each
     * delay is progress × 2000 ms + 1000 ms, so 0.65 waits 2300 ms and the capped 1.0 waits 3000
     * ms. The deferred is checked only between delays, so completion is seen up to one delay late.
     * The bar then jumps to 1.0 for 300 ms.
     */
    private suspend fun simulateAnalyzingAnimationProgress(uploadDeferred: Deferred<*>) {
        var progress = 0f
        while (uploadDeferred.isActive) {
            progress += 0.05f
            if (progress > 1.0f) {
                progress = 1.0f
            }
            updateUiState { state -> state.copy(analyzingProgress = progress) }
            // Progress slows down the closer it gets to the end
            if (progress > 0.6f) {
                delay((progress * 2000.0f).toLong() + 1000L)
            } else {
                delay(300L)
            }
        }
        updateUiState { state -> state.copy(analyzingProgress = 1.0f) }
        delay(300L)
    }

    /**
     * Analyzing keeps the captured frame as the visible image; showAsPreviewImage tells the UI how
     * to present it.
     */
    private fun showAnalyzingState(showAsPreviewImage: Boolean, previewImage: ImageBitmap, isVertical: Boolean?) {
        Logger.d("showAnalyzingState called for -> showAsPreviewImage: $showAsPreviewImage, isVertical: $isVertical")
        updateUiState { state -> CaptureUiState.Analyzing(state, previewImage, showAsPreviewImage) }
    }

    /**
     * Null or empty barcodes are ignored, and so is any barcode while scanning the front ID; on
     * passport or back-ID screens one starts an upload. Analysis and timers stop first, then the
     * loader and progress animation cover the upload.
     */
    private fun handleBarcodeRead(barcode: String?) {
        if (barcode.isNullOrEmpty() || documentType == DocumentType.FRONT_ID) return
        pauseAnalyzing()
        idAutoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        viewModelScope.launch(coroutineExceptionHandler + dispatcherIo) {
            updateUiState { state -> state.copy(showLoader = true) }
            val backUploadDeferred = async(dispatcherIo) {
                idCaptureRepository.uploadBarcode(barcode)
            }
            simulateAnalyzingAnimationProgress(backUploadDeferred)
            backUploadDeferred.await()

            updateStateOnBarcodeUploadSuccess()
            unhideCameraPreview()
        }
    }

    /**
     * Detaches the frame callback. Without forced front capture, the module result is set and
     * Success shown. With it, the flow switches to FRONT_ID and asks for the front.
     */
    private fun updateStateOnBarcodeUploadSuccess() {
        Logger.d("Updating state on successful barcode upload")
        frameAnalyzerWrapper.onFrameCallback = null
        analytics.sendUploadComplete(documentType)
        if (!idCaptureRepository.isForceFrontIdCapture()) {
            idCaptureRepository.setModuleCompleteResult()
            updateUiState { state -> CaptureUiState.Success(state) }
            return
        }
        documentType = DocumentType.FRONT_ID
        updateUiState { state -> CaptureUiState.ScanTheFront(state) }
    }

    /**
     * Decision order: two-sided documents still needing the back (not single-sided, back not
     * skipped, not already BACK_ID, scanStep BOTH, side not BACK, no US smart capture) show
     * FrontUploaded. For example, a two-sided ID's front with scanStep BOTH ends here.
     */
    private fun updateStateOnSuccessfulUpload(result: IdScanResult, side: Side? = null) {
        Logger.d("Updating state on successful upload for documentType: $documentType")
        frameAnalyzerWrapper.onFrameCallback = null
        analytics.sendUploadComplete(documentType)
        if (!result.actualIdType.isSingleSided() &&
            !result.skipBackIdCapture &&
            documentType != DocumentType.BACK_ID &&
            idScan.scanStep == IdScan.ScanStep.BOTH &&
            side != Side.BACK &&
            !idCaptureRepository.isUsSmartCaptureEnabled()
        ) {
            updateUiState { state -> CaptureUiState.FrontUploaded(state) }
            return
        }
        // Reached when a front-side upload comes with a back side; the UI reports that the back
        // was detected.
        if (documentType == DocumentType.FRONT_ID && side == Side.BACK) {
            updateUiState { state -> CaptureUiState.BackDetected(state) }
            return
        }
        // With US smart capture, a back scan under forced front capture asks for the front;
        // otherwise the module completes.
        if (idCaptureRepository.isUsSmartCaptureEnabled()) {
            if (documentType == DocumentType.BACK_ID && idCaptureRepository.isForceFrontIdCapture()) {
                updateUiState { state -> CaptureUiState.ScanTheFront(state) }
                return
            }
            idCaptureRepository.setModuleCompleteResult()
            updateUiState { state -> CaptureUiState.Success(state) }
            return
        }
        idCaptureRepository.setModuleCompleteResult()
        updateUiState { state -> CaptureUiState.Success(state) }
    }

    /**
     * Order matters: the error is stored for resolveNextActionAndContinueAnalyzing, the preview is
     * restored, and analysis is paused before any state is shown. Terminal errors, except the
     * faces-not-found server error, become the module result. Device-environment errors complete
     * the module and may close the screen, and their error state is shown only in non-UI mode.
     */
    private fun handleError(exception: IncodeException) {
        lastException = exception
        unhideCameraPreview()
        pauseAnalyzing()
        if (exception.isTerminal() && !exception.isFacesNotFoundServerError()) {
            idCaptureRepository.setModuleCompleteResult(exception)
        }
        if (exception.isDeviceEnvironmentException()) {
            if (isNonUiMode()) {
                showError(exception)
            }
            idCaptureRepository.completeModule()
            optionallyCloseScreen()
            return
        }
        showError(exception)
    }

    /**
     * Launched so it can be called from the exception handler without suspending.
     */
    private fun showError(exception: IncodeException) {
        viewModelScope.launch {
            updateUiState { state -> CaptureUiState.Error(state, exception) }
        }
    }

    /**
     * Runs only when the ideal-environment test is enabled. The frame callback is detached during
     * the camera-setting tests and put back at the end. The zoom test runs first. The exposure
     * test runs only when the zoom result is not PASS, and each test's failure is recorded as
     * UNCLEAR without stopping the other.
     */
    private suspend fun performInjectionDetection() {
        if (!idCaptureRepository.isIdealEnvironmentTestEnabled()) return

        val onFrameCallback = frameAnalyzerWrapper.onFrameCallback
        frameAnalyzerWrapper.onFrameCallback = null
        try {
            if (incodeCamera.isZoomSupported()) {
                // The camera is zoomed to its maximum and the frame analyzed before zoom returns
                // to 1x. A missing analyzer gives a null result and so FAIL.
                incodeCamera.tweakCameraSettingsAndAnalyseCapture(
                    { camera -> camera.setZoomRatio(camera.maxZoomRatio) },
                    { bitmap ->
                        val result = frameAnalyzerWrapper.frameAnalyzer?.processBitmap(bitmap)
                        idCaptureRepository.metadataBuilder.zoomCheckStatus =
                            if (result != null && isZoomTestSuccessful(result)) Status.PASS else Status.FAIL
                    },
                    { camera -> camera.setZoomRatio(1f) },
                    ZOOM_CHECK_DURATION,
                )
            } else {
                idCaptureRepository.metadataBuilder.zoomCheckStatus = Status.UNCLEAR
            }
        } catch (e: Exception) {
            Logger.d(null as Throwable?, "Error while trying to analyze the environment.")
            idCaptureRepository.metadataBuilder.zoomCheckStatus = Status.UNCLEAR
        }

        try {
            if (idCaptureRepository.metadataBuilder.zoomCheckStatus != Status.PASS) {
                if (!incodeCamera.isExposureCompensationSupported()) {
                    idCaptureRepository.metadataBuilder.exposureCheckStatus = Status.UNCLEAR
                } else {
                    // The current exposure index is saved because the max-exposure test has no
                    // reset step; the min-exposure test's reset puts back this original value.
                    val exposureCompensationIndex = incodeCamera.exposureCompensationIndex
                    val brightnessAtMaxExposure: Float = incodeCamera.tweakCameraSettingsAndAnalyseCapture(
                        { camera -> camera.setExposureCompensationIndex(camera.maxExposureCompensationIndex) },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        duration = EXPOSURE_CHECK_DURATION,
                    )
                    val brightnessAtMinExposure: Float = incodeCamera.tweakCameraSettingsAndAnalyseCapture(
                        { camera -> camera.setExposureCompensationIndex(camera.minExposureCompensationIndex) },
                        { bitmap -> getCenterBrightnessLevel(bitmap) },
                        { camera -> camera.setExposureCompensationIndex(exposureCompensationIndex) },
                        EXPOSURE_CHECK_DURATION,
                    )
                    // A real camera image reacts noticeably to exposure changes
                    idCaptureRepository.metadataBuilder.exposureCheckStatus =
                        if (brightnessAtMaxExposure / brightnessAtMinExposure < 1.4f) Status.FAIL else Status.PASS
                }
            }
        } catch (e: Exception) {
            Logger.d(null as Throwable?, "Error while trying to analyze the environment (2).")
            idCaptureRepository.metadataBuilder.exposureCheckStatus = Status.UNCLEAR
        }
        frameAnalyzerWrapper.onFrameCallback = onFrameCallback
    }

    /**
     * Outside manual capture, the zoom test passes when the zoomed frame is not classified. In
     * manual capture, it fails only when both the zoomed frame and the reference are classified;
     * for example, zoomed classified with the reference not classified passes.
     */
    private fun isZoomTestSuccessful(zoomedResult: DocumentAnalysisEvent): Boolean {
        val classified = zoomedResult.isClassified
        // The manual result is preferred. When it is unset, the auto-capture result is used. Only
        // the manual capture check needs a reference.
        val referenceResult = captureResultHolder.manualCaptureResult ?: captureResultHolder.autoCaptureResult
        val referenceClassified = referenceResult?.isClassified
        Logger.d("CDFINZC $classified CDFIRC $referenceClassified.")
        if (captureResultHolder.isManualCapture()) {
            return !(classified && referenceClassified!!)
        }
        return !classified
    }

    /**
     * Brightness is measured at the image centre by ImageProcessingKit; the exposure test compares
     * two such readings.
     */
    private fun getCenterBrightnessLevel(bitmap: Bitmap): Float =
        ImageProcessingKit.getCenterBrightnessLevel(bitmap)

    /**
     * Timers pause while help is open, and the help flag also stops frame processing through
     * isFrameProcessingPaused.
     */
    private fun showHelpDialog() {
        idAutoCaptureTimeoutHandler.pauseTimersIfActive()
        viewModelScope.launch {
            updateUiState { state -> state.copy(showHelpDialog = true) }
        }
    }

    private fun hideHelpDialog() {
        idAutoCaptureTimeoutHandler.resumeTimersIfActive()
        viewModelScope.launch {
            updateUiState { state -> state.copy(showHelpDialog = false) }
        }
    }

    /**
     * The help screen's scan button only closes the dialog, which resumes the timers.
     */
    private fun handleHelpScanClick() {
        hideHelpDialog()
    }

    /**
     * The help screen's manual button goes through the same path as a timer expiry.
     */
    private fun handleHelpManualScanClick() {
        switchToManualCapture()
    }

    /**
     * The loader is shown synchronously, which stops frame processing. The next frame is taken and
     * stored, and the analyzer result is saved; it is null when no analyzer exists. The capture
     * then continues as manual. This launch has no dispatcherIo, so it runs on viewModelScope's
     * default dispatcher.
     */
    private fun captureManually() {
        updateUiState { state -> state.copy(showLoader = true) }
        Logger.d("Manual capture requested for documentType: $documentType")
        viewModelScope.launch(coroutineExceptionHandler) {
            val bitmap = frameAnalyzerWrapper.singleNextCapture()
            captureResultHolder.updateManualCapture(bitmap)
            Logger.d("Manual capture obtained for documentType: $documentType")
            updateUiState { state -> state.copy(showLoader = false) }
            captureResultHolder.manualCaptureResult = frameAnalyzerWrapper.frameAnalyzer?.processBitmap(bitmap)
            proceedOnFinalCaptureTaken(true)
        }
    }

    /**
     * Shows Loading for 3 s before the back-side capture starts.
     */
    private fun scanTheBack() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID
            updateUiState { state -> CaptureUiState.Loading(state) }
            delay(3000L)
            proceedWithNextSideCapture()
        }
    }

    /**
     * The front side starts at once, with no Loading pause.
     */
    private fun scanTheFront() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    /**
     * Retry repeats the whole upload with the capture already in the holder.
     */
    private fun handleRetryClick() {
        startUpload()
    }

    /**
     * Does nothing when no external error handler or quit callback was given.
     */
    private fun handleCloseClick() {
        appExternalErrorHandler?.moduleQuitAttempt?.invoke()
    }

    private fun updateUiStateToManualCapture() {
        updateUiState { state -> CaptureUiState.ManualCapture(state) }
    }

    private fun unhideCameraPreview() {
        incodeCamera.show()
    }

    private fun hideCameraPreview() {
        incodeCamera.hide()
    }

    /**
     * Duration that each camera-setting test runs before its frame is analyzed.
     */
    companion object {
        private val ZOOM_CHECK_DURATION = 750.milliseconds
        private val EXPOSURE_CHECK_DURATION = 1000.milliseconds
    }
}
