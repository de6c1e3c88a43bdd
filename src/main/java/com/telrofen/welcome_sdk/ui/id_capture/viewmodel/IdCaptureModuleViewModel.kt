/*
 * Drives the start of ID capture. It picks a first step from the scan configuration, then moves
 * between document selection, tutorials, camera permission, camera capture and the digital ID PDF
 * flow as events arrive through onEvent. All progress lives in one StateFlow of IdCaptureState
 * whose idCaptureStep the UI renders, and the screen name holder is updated alongside most moves.
 * A digital ID goes through PDF picking (via pickPdfEvent and onPdfPicked), review, upload with
 * simulated progress and success, after which the capture is completed and the screen closed.
 * Upload failures reach a coroutine exception handler that switches to an upload error step.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalAcceptedDocument
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class IdCaptureModuleViewModel(
    private val internalConfig: IncodeWelcome.InternalConfig,
    private val permissionManager: PermissionChecker,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val repo: IncodeWelcomeRepository,
    private val digitalIdRepository: DigitalIdRepository,
    private val incodeWelcome: IncodeWelcome,
    private val activityActionsHandler: ActivityActionsHandler,
    public val screenNameHolder: ScreenStateHolder,
    public val idScan: IdScan,
) : ViewModel() {

    /**
     * Single state holder for the screen; handlers change it only through update, and state
     * exposes it read-only.
     */
    private val _state = MutableStateFlow(IdCaptureState())
    public val state: StateFlow<IdCaptureState> = _state

    /**
     * Has no replay or buffer, so an emit with no collector is dropped; stateForDocument therefore
     * waits for a subscriber before emitting.
     */
    private val _pickPdfEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    public val pickPdfEvent: SharedFlow<Unit> = _pickPdfEvent.asSharedFlow()

    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO
    /**
     * Catches failures of the PDF upload coroutine, including a failed uploadPdf in its async
     * child, and turns them into the upload error step.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> showError(throwable) }

    init {
        // Chooses the first step once at construction, setting the screen name as a side effect
        // while the new state is computed.
        _state.update { current ->
            val country = repo.getIdType(idScan.idCategory)
            val isBackScanStep = idScan.scanStep == IdScan.ScanStep.BACK
            // On the back side with a stored id type for this category, the chooser and tutorials
            // are skipped and that document's step is used directly.
            if (country != null && isBackScanStep) {
                current.stateForDocument(country)
            } else {
                val showFooter = manageFooterVisibility()
                when {
                    // Parsed as (chooser enabled and not back side) or no id type. For example, a
                    // back scan with the chooser enabled and an id type set falls through to the
                    // later branches, while a missing id type always shows the chooser.
                    idScan.isShowIdTypeChooser && !isBackScanStep || idScan.idType == null -> {
                        screenNameHolder.setScreen(ScreenName.ID_TYPE_CHOOSER)
                        current.copy(
                            selectedDocument = null,
                            idCaptureStep = IdCaptureStep.DocumentSelection,
                            showFooter = showFooter,
                            digitalIdEnabled = idScan.isDigitalIdEnabled,
                        )
                    }

                    // Past the first branch idType is non-null; with tutorials on, the document is
                    // preselected and resolveInitialStep picks the first tutorial.
                    idScan.isShowIdTutorials -> {
                        screenNameHolder.setScreen(idScan.idType.getTutorialScreenName())
                        current.copy(
                            selectedDocument = idScan.idType,
                            idCaptureStep = resolveInitialStep(idScan.idType),
                            showFooter = showFooter,
                            digitalIdEnabled = idScan.isDigitalIdEnabled,
                        )
                    }

                    else -> {
                        // Without tutorials, the flow goes straight to permission, camera or PDF
                        // picking for the configured type.
                        current.stateForDocument(idScan.idType)
                    }
                }
            }
        }
    }

    /**
     * Maps a document to its next step. A physical document goes to camera capture when the camera
     * permission is granted (selectedDocument keeps whatever value it had), and otherwise to
     * permission onboarding with the document stored. A digital ID leaves the state unchanged and
     * only requests the PDF picker.
     */
    private fun IdCaptureState.stateForDocument(document: IdScan.IdType): IdCaptureState {
        return if (document.isNotDigitalId) {
            if (permissionManager.isGranted(PermissionChecker.Permission.Camera)) {
                screenNameHolder.setScreen(document.getCameraScreenName())
                copy(idCaptureStep = IdCaptureStep.Capture(document))
            } else {
                copy(
                    selectedDocument = document,
                    idCaptureStep = IdCaptureStep.PermissionOnboarding,
                )
            }
        } else {
            // A digital ID is provided as a PDF, so ask the UI to open the picker once it collects.
            viewModelScope.launch {
                // Suspends until the UI collects, so the single emit is not lost.
                _pickPdfEvent.subscriptionCount.first { it > 0 }
                _pickPdfEvent.emit(Unit)
            }
            this
        }
    }

    private fun IdScan.IdType.getTutorialScreenName() =
        if (this == IdScan.IdType.PASSPORT) {
            ScreenName.PASSPORT_CAPTURE_TUTORIAL
        } else {
            ScreenName.ID_CAPTURE_TUTORIAL
        }

    private val IdScan.IdType.isNotDigitalId: Boolean
        get() = this != IdScan.IdType.DIGITAL_ID

    private fun IdScan.IdType.getCameraScreenName() =
        if (this == IdScan.IdType.PASSPORT) {
            ScreenName.PASSPORT_CAMERA_CAPTURE
        } else {
            ScreenName.FRONT_ID_CAMERA_CAPTURE
        }

    /**
     * Reads the footer flag from incodeWelcome's internal config rather than the constructor's
     * internalConfig.
     */
    private fun manageFooterVisibility(): Boolean {
        val uxConfig: IncodeUXConfig = incodeWelcome.internalConfig.uxConfig
        return uxConfig.showFooter
    }

    /**
     * Picks the first tutorial by priority: age verification comes first, then the barcode
     * tutorial for ID with US smart capture on, else the standard capture tutorial. For example, a
     * passport with smart capture on and age verification off gives IdCaptureTutorial.
     */
    private fun resolveInitialStep(idType: IdScan.IdType): IdCaptureStep {
        val showIdScanBarcode = isUsSmartCaptureEnabled() && idType == IdScan.IdType.ID
        return when {
            internalConfig.isAgeVerificationEnabled() -> IdCaptureStep.IdCaptureAgeVerificationTutorial
            showIdScanBarcode -> IdCaptureStep.IdBarcodeTutorial
            else -> IdCaptureStep.IdCaptureTutorial
        }
    }

    /**
     * Reads incodeWelcome's config; resolveInitialStep uses this, while
     * handleAgeVerificationTutorialContinueClicked checks the constructor's internalConfig
     * instead.
     */
    public fun isUsSmartCaptureEnabled(): Boolean =
        incodeWelcome.internalConfig.isUsSmartCaptureEnabled()

    /**
     * Re-runs stateForDocument on the selected document; for a digital ID this requests the PDF
     * picker again.
     */
    private fun handleTutorialContinueClicked() {
        refreshSelectedDocumentState()
    }

    private fun handleAgeVerificationTutorialContinueClicked() {
        if (idScan.isShowIdTutorials) {
            screenNameHolder.setScreen(ScreenName.ID_CAPTURE_TUTORIAL)
            _state.update {
                // When tutorials are shown, age verification continues into the barcode tutorial
                // for the ID type when US smart capture is on.
                if (internalConfig.isUsSmartCaptureEnabled() && it.selectedDocument == IdScan.IdType.ID) {
                    it.copy(idCaptureStep = IdCaptureStep.IdBarcodeTutorial)
                } else {
                    it.copy(idCaptureStep = IdCaptureStep.IdCaptureTutorial)
                }
            }
        } else {
            // Without tutorials, the age verification screen goes directly to the document's
            // permission, camera or PDF step.
            refreshSelectedDocumentState()
        }
    }

    /**
     * Precondition: selectedDocument must be non-null here, or the !! throws.
     */
    private fun refreshSelectedDocumentState() {
        _state.update {
            val selectedDocument = it.selectedDocument!!
            it.stateForDocument(selectedDocument)
        }
    }

    private fun handleDocumentSelected(document: IdScan.IdType) {
        // Stored first, in its own update, so refreshSelectedDocumentState finds a non-null
        // selectedDocument.
        _state.update { it.copy(selectedDocument = document) }
        if (idScan.isShowIdTutorials) {
            screenNameHolder.setScreen(document.getTutorialScreenName())
            _state.update { it.copy(idCaptureStep = resolveInitialStep(document)) }
        } else {
            refreshSelectedDocumentState()
        }
    }

    private fun handlePermissionGranted() {
        _state.update {
            // Reached from permission onboarding, which stateForDocument enters only after storing
            // selectedDocument, so the !! depends on that order.
            it.copy(idCaptureStep = IdCaptureStep.Capture(state.value.selectedDocument!!))
        }
    }

    /**
     * Falls back from digital ID to scanning a physical ID: camera capture if the permission is
     * granted, otherwise permission onboarding.
     */
    private fun handleDigitalIdUploadError() {
        _state.update { it.stateForDocument(IdScan.IdType.ID) }
    }

    private fun startPdfUpload(uri: Uri) {
        // The upload runs as an async child on IO while the same coroutine animates progress. A
        // failure cancels this coroutine and reaches exceptionHandler, so success is set only
        // after a normal completion.
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            val uploadJob = async(dispatcherIo) { digitalIdRepository.uploadPdf(uri) }
            simulateAnalyzingAnimationProgress(uploadJob)
            uploadJob.await()
            updateStateOnUploadSuccess()
        }
    }

    /**
     * Raises progress by 0.05 per tick while the upload is active. It ticks every 300 ms up to
     * 0.6, then waits longer as progress grows; at 0.7 the wait is 0.7 * 2000 + 1000 = 2400 ms.
     * isActive is checked only between waits, so the loop can end up to one delay after the
     * upload.
     */
    private suspend fun simulateAnalyzingAnimationProgress(uploadJob: Deferred<*>) {
        var progress = 0f
        while (uploadJob.isActive) {
            progress += 0.05f
            _state.update { it.copy(uploadProgress = progress) }
            if (progress > 0.6f) {
                delay((progress * 2000).toLong() + 1000)
            } else {
                delay(300)
            }
        }

        // Once the upload is no longer active, progress is set to 1 and held for 300 ms before the
        // caller moves on.
        _state.update { it.copy(uploadProgress = 1f) }
        delay(300)
    }

    private fun updateStateOnUploadSuccess() = _state.update {
        it.copy(idCaptureStep = IdCaptureStep.DigitalIdProcessedSuccessfully)
    }

    private fun showError(ex: Throwable) {
        // Updates state from a new viewModelScope coroutine because the handler is invoked from
        // the failing IO coroutine. The error step carries the exception and no country.
        viewModelScope.launch {
            _state.update {
                it.copy(
                    idCaptureStep = IdCaptureStep.UploadDigitalIdError(
                        ex as IdCaptureValidationException, null
                    )
                )
            }
        }
    }

    public fun onEvent(event: InitIdCaptureUiEvent) {
        // Every event is reported to analytics first, including the ones the when below ignores.
        idCaptureAnalytics.handleInitIdCaptureUiEvent(event)
        viewModelScope.launch {
            when (event) {
                InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> handleDocumentSelected(IdScan.IdType.ID)
                InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> handleDocumentSelected(IdScan.IdType.PASSPORT)
                InitIdCaptureUiEvent.DocumentSelectionUiEventInit.DigitalIdSelected -> handleDocumentSelected(IdScan.IdType.DIGITAL_ID)
                InitIdCaptureUiEvent.ContinueFromAgeVerificationTutorial -> handleAgeVerificationTutorialContinueClicked()
                // Both the tutorial continue and replacing the file from digital ID review re-run
                // the selected document's step.
                InitIdCaptureUiEvent.ContinueFromTutorial,
                InitIdCaptureUiEvent.ReplaceFileFromDigitalIdReview -> handleTutorialContinueClicked()
                InitIdCaptureUiEvent.ScanIdFromUploadError -> handleDigitalIdUploadError()
                InitIdCaptureUiEvent.PermissionGranted -> handlePermissionGranted()
                InitIdCaptureUiEvent.ContinueFromDigitalIdReview -> onReviewDigitalIdContinueClicked()
                InitIdCaptureUiEvent.ContinueFromDigitalIdSuccess -> onDigitalIdSuccessContinue()
                is InitIdCaptureUiEvent.StartPdfUpload -> startPdfUpload(uri = event.uri)
                else -> Unit
            }
        }
    }

    public fun onPdfPicked(uri: Uri?) {
        // A null uri leaves the state unchanged; otherwise the file is kept for review and later
        // upload.
        if (uri != null) {
            _state.update { it.copy(idCaptureStep = IdCaptureStep.DigitalIdReview, pdfUri = uri) }
        }
    }

    private fun onDigitalIdSuccessContinue() {
        // Marks the capture complete before closing; if no close action is set, only the
        // completion happens.
        digitalIdRepository.completeIdCapture()
        activityActionsHandler.closeScreenAction?.invoke()
    }

    private fun onReviewDigitalIdContinueClicked() {
        // Requires pdfUri from onPdfPicked, and resets progress to 0 so the upload starts from an
        // empty bar.
        _state.update { it.copy(idCaptureStep = IdCaptureStep.UploadPfd(it.pdfUri!!), uploadProgress = 0.00f) }
    }

    /**
     * The defaults describe a blank document-selection screen with no file and no progress.
     */
    public data class IdCaptureState(
        val selectedDocument: IdScan.IdType? = null,
        val idCaptureStep: IdCaptureStep = IdCaptureStep.DocumentSelection,
        val showFooter: Boolean = false,
        val digitalIdEnabled: Boolean = false,
        val pdfUri: Uri? = null,
        val uploadProgress: Float = 0.00f,
    )

    /**
     * Each step is one screen the UI shows; Capture and UploadPfd carry the document or file they
     * work on, and UploadDigitalIdError carries the failure.
     */
    public sealed interface IdCaptureStep {
        public object DocumentSelection : IdCaptureStep
        public object DigitalIdTutorial : IdCaptureStep
        public object IdCaptureTutorial : IdCaptureStep
        public object IdCaptureAgeVerificationTutorial : IdCaptureStep
        public object IdBarcodeTutorial : IdCaptureStep
        public object PermissionOnboarding : IdCaptureStep
        public data class Capture(val selectedIdType: IdScan.IdType) : IdCaptureStep
        public object DigitalIdReview : IdCaptureStep
        public data class UploadDigitalIdError(
            val idCaptureValidationException: IdCaptureValidationException,
            val country: LocalAcceptedDocument? = null
        ) : IdCaptureStep

        public data class UploadPfd(val pdfUri: Uri) : IdCaptureStep

        public object DigitalIdProcessedSuccessfully : IdCaptureStep
    }

}
