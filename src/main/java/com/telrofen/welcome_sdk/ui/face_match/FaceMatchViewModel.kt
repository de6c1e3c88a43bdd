/*
 * Runs the face-match screen. The first UI state is compact or a standard intro, depending on
 * submit-only mode, forced compact mode and the module's standard flag, and start() begins
 * processing at once in the compact case. Otherwise the IntroAnimationDone event calls
 * startProcessing. That prepares the selfie scan module, runs one or two face requests on the IO
 * dispatcher, stores the result and, after a one-second pause, moves to the verify-end or result
 * state. VerifyingAnimationDone then shows success or failure, and ContinueFromResult publishes
 * the stored result, or a fixed test-mode result, before optionally closing the screen.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ModuleFlowProvider
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import logging.AppLogger

class FaceMatchViewModel(
    private val internalConfig: IncodeWelcome.InternalConfig,
    private val incodeWelcome: IncodeWelcome,
    private val repository: IncodeWelcomeRepository,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator,
    private val activityActionsHandler: ActivityActionsHandler? = null,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val faces: FacesUiState = viewStateGenerator.generate(faceMatch)
) : BaseViewModel<FaceMatchUiState>(
    if (incodeWelcome.isSubmitOnlyMode() || internalConfig.isCompactModeForced() || !faceMatch.isStandardMode) {
        /**
         * This is the same three-way condition as in start() and startProcessing(); all three must
         * agree, or a compact screen could wait for an intro animation event that never comes.
         */
        FaceMatchUiState.FaceMatchCompact
    } else {
        FaceMatchUiState.FaceMatchStandardIntro(faces)
    },
    faceMatch,
    activityActionsHandler
) {

    // Stays null until processFaceSuspend returns or an error is caught. showResult treats null as
    // not matched and not an existing user, and publishing outside test mode skips it.
    private var faceMatchResult: FaceMatchResult? = null

    // Published instead of the real result when test mode is enabled
    private val result by lazy {
        FaceMatchResult(
            resultCode = ResultCode.EMULATOR_DETECTED,
            frontIdScore = -1.0,
            backIdScore = -1.0,
            confidenceSelfieToFrontId = -1.0,
            confidenceSelfieToBackId = -1.0,
            idCategories = faceMatch.idCategories
        )
    }

    private fun showResult() {
        _state.update {

            // When applicant review is enabled this is the negation of getISA(), and it stays null
            // if getISA() returns null; when disabled it is always null.
            val applicantReview = if (faceMatch.isApplicantReviewEnabled()) {
                incodeWelcome.getISA()?.not()
            } else {
                null
            }

            val isExistingUser = if (faceMatch.isExistingUserCheckEnabled()) {
                faceMatchResult?.isExistingUser.orFalse()
            } else {
                false
            }

            if (faceMatchResult?.isFaceMatched.orFalse()) {
                FaceMatchUiState.FaceMatchResultSuccess(
                    applicantReview,
                    isExistingUser
                )
            } else {
                FaceMatchUiState.FaceMatchResultFailure(
                    applicantReview,
                    isExistingUser
                )
            }
        }
    }

    private fun publishResultOrDefaultToTestModeIfEnabled() {

        // In test mode the fixed result is published even if processing produced a real one.
        if (incodeWelcome.isTestMode()) {
            ResultPublisher.publish(result)
        } else {
            faceMatchResult?.let {
                ResultPublisher.publish(it)
            }
        }

        optionallyCloseScreen()
    }

    fun onEvent(event: FaceMatchUiEvent) {
        viewModelScope.launch {
            when (event) {
                FaceMatchUiEvent.IntroAnimationDone -> startProcessing()
                FaceMatchUiEvent.VerifyingAnimationDone -> showResult()
                FaceMatchUiEvent.ContinueFromResult -> publishResultOrDefaultToTestModeIfEnabled()
                else -> Unit
            }
        }
    }

    // With zero or one category, FIRST alone sends the front request with the flag false. Any
    // other single category, or an empty list, sends only the back request and passes that
    // response as both front and back. With two or more categories, front and back are requested
    // one after the other.
    suspend fun processFaceSuspend(): FaceMatchResult = if (faceMatch.idCategories.size <= 1) {
        if (faceMatch.idCategories.contains(IdCategory.FIRST)) {
            val frontFaceMatchResponse =
                repository.processFace(faceMatch.matchType, false).await()

            FaceMatchResponse.toFaceMatchResult(
                frontFaceMatchResponse,
                faceMatch.idCategories,
                faceMatch.matchType
            )
        } else {
            val backFaceMatchResponse = repository.processFace(faceMatch.matchType, true).await()
            buildResult(backFaceMatchResponse, backFaceMatchResponse)
        }

    } else {
        val frontFaceMatchResponse =
            repository.processFace(faceMatch.matchType, false).await()
        val backFaceMatchResponse = repository.processFace(faceMatch.matchType, true).await()
        buildResult(frontFaceMatchResponse, backFaceMatchResponse)
    }

    // The combined result takes its data from the front response and only the confidence from the
    // back response.
    private fun buildResult(
        frontFaceMatchResponse: FaceMatchResponse,
        backFaceMatchResponse: FaceMatchResponse
    ): FaceMatchResult = FaceMatchResponse.toCombinedFaceMatchResult(
        frontFaceMatchResponse,
        faceMatch.idCategories,
        faceMatch.matchType,
        backFaceMatchResponse.confidence()
    )

    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)

        if (incodeWelcome.isSubmitOnlyMode() || internalConfig.isCompactModeForced() || !faceMatch.isStandardMode) {
            // In compact mode there is no intro animation, so processing starts right away
            startProcessing()
        }
    }

    fun startProcessing() {
        viewModelScope.launch {
            try {

                // Waits for the selfie scan screen module to be prepared before any face request
                // is sent.
                ModuleFlowProvider.prepareModules(listOf(ScanModuleType.SELFIE_SCAN_SCREEN)).await()

                faceMatchResult =
                    withContext(dispatcherIo) {
                        processFaceSuspend()
                    }

                // This one-second pause happens before every state change here, in compact mode as
                // well.
                delay(1000L)

                if (incodeWelcome.isSubmitOnlyMode() || internalConfig.isCompactModeForced() || !faceMatch.isStandardMode) {
                    showResult()
                } else {
                    _state.value = FaceMatchUiState.FaceMatchStandardVerifyEnd(faces)
                }

            } catch (cancellation: CancellationException) {
                // Rethrowing lets the coroutine end as cancelled instead of being reported as a
                // processing error.
                throw cancellation
            } catch (exception: Exception) {
                AppLogger.e(exception, "Error while processing face.")

                // On failure the ERROR result is published at once, and this path makes no UI
                // state change.
                faceMatchResult = FaceMatchResult(
                    resultCode = ResultCode.ERROR,
                    failureReason = exception,
                )

                ResultPublisher.publish(faceMatchResult!!)
            }
        }
    }
}
