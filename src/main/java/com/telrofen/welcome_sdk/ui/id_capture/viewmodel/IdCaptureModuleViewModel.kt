package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class IdCaptureModuleViewModel : DigitalIdRepository.Listener, MviViewModel<InitIdCaptureUiEvent, CaptureUiState>() {
    override val viewStateFlow: Flow<CaptureUiState> = MutableStateFlow(CaptureUiState.default())

    /**
     * Shared by the base class hook and startPdfUpload, so any uncaught failure is logged and then
     * passed to showError.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        AppLogger.e(throwable)
        showError(throwable)
    }

    /**
     * Events not listed here are ignored.
     */
    override fun InitIdCaptureUiEvent.handle(): suspend CoroutineScope.() -> Unit = {
        when (val event = this@handle) {
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> handleDocumentSelected(type = IdScan.IdType.ID)
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> handleDocumentSelected(type = IdScan.IdType.PASSPORT)
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.DigitalIdSelected -> handleDocumentSelected(type = IdScan.IdType.DIGITAL_ID)
            InitIdCaptureUiEvent.ContinueFromAgeVerificationTutorial -> handleAgeVerificationTutorialContinueClicked()
            // Replacing a file from the review screen takes the same path as continuing from the
            // tutorial.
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

    override fun provideCoroutineExceptionHandler() = coroutineExceptionHandler

    /**
     * setup must run before any event or onCleared; these are read unchecked and throw
     * UninitializedPropertyAccessException if unset.
     */
    lateinit var idCaptureConfig: IdScan.IdCaptureConfig
    lateinit var module: IdScan
    private lateinit var digitalIdRepository: DigitalIdRepository

    override fun onCleared() {
        super.onCleared()

        digitalIdRepository.removeListener()
        digitalIdRepository.clear()
    }

    fun setup(module: IdScan, config: IdScan.IdCaptureConfig) {
        this.module = module
        this.idCaptureConfig = config

        // removeListener runs before addListener so a listener left by an earlier setup does not
        // stay attached; the state then resets to default.
        digitalIdRepository = DigitalIdRepository.getInstance(module)
        digitalIdRepository.removeListener()
        digitalIdRepository.addListener(this)
        update {
            CaptureUiState.default()
        }
    }

    private fun handleDocumentSelected(type: IdScan.IdType) {
        digitalIdRepository.chooseIdToUpload(type)
    }

    fun onPickUpFromPhoto() {
    }

    /**
     * The PDF is always stored and uploaded as a manual digital ID capture, off the main thread;
     * failures go to coroutineExceptionHandler.
     */
    private fun startPdfUpload(uri: Uri) {
        viewModelScope.launch(coroutineExceptionHandler) {
            withContext(Dispatchers.IO) {
                digitalIdRepository.storeAndUpload(
                    idType = IdScan.IdType.DIGITAL_ID,
                    type = DocumentType.DIGITAL_ID,
                    captureType = CaptureType.MANUAL,
                    fileToStoreAndUpload = uri,
                )
            }
        }
    }
}
