/*
 * Drives the face-processing screen: startProcessing chains a progress or view-state step, module
 * preparation and the face request on the IO scheduler, then timed UI steps, before publishing one
 * FaceMatchResult and closing the view. Any failure up to and including the face request becomes
 * an ERROR result, so the chain still publishes. The constructor flags decide which UI steps run
 * and how long they last, and test mode swaps the published result. The subscription is held in
 * disposables, which onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.commons.ContextHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Presents processing of user's face.
 */
class FaceMatchPresenter(
    private val view: FaceMatchContractV1.View,
    private val repo: IncodeWelcomeRepository,
    private val spoofAttempt: Boolean,
    private val isSubmitOnlyMode: Boolean,
    private val isTestMode: Boolean,
    private val isAgeAssuranceUXEnabled: Boolean,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGeneratorV1 = FaceMatchViewStateGeneratorV1(
        repo
    ),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContractV1.Presenter {


    /**
     * Built only on first use, which happens only in test mode; it carries EMULATOR_DETECTED with
     * every score set to -1.0 and keeps the scanned categories.
     */
    private val resultLazy: FaceMatchResult by lazy {
        FaceMatchResult(
            resultCode = ResultCode.EMULATOR_DETECTED,
            similarityIdToSelfie = -1.0,
            antispoofingScoreSpoof = -1.0,
            antispoofingScoreNoSpoof = -1.0,
            scansToDetectSpoofing = -1.0,
            idSelectedCategoryList = faceMatch.scanCategories
        )
    }

    /**
     * Decided once at construction. When true, createProcessingCompletable only shows progress and
     * skips generating a view state. Submit-only mode counts here but not in the branch inside
     * startProcessing, so submit-only can still run the animation when faces are compared and age
     * assurance is off.
     */
    private val skipResultAnimation: Boolean =
        isSubmitOnlyMode || isAgeAssuranceUXEnabled || !faceMatch.shouldCompareFaces

    private fun showProgress() {
        view.showProgressWithoutAnimation(
            isAgeAssuranceUXEnabled || !faceMatch.shouldCompareFaces
        )
    }

    private fun showLivenessCheck() = view.showLivenessCheckResult(!spoofAttempt)

    private fun showResult(result: FaceMatchResult) {
        if (isSubmitOnlyMode) {
            view.showResultSubmitOnlyMode(result)
        } else {
            view.showResultAnimationMode(result)
        }
    }

    private fun publishAndClose(result: FaceMatchResult) {
        ResultPublisher.publish(result)
        view.closeScreen()
    }

    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {

        if (!isTestMode) {
            publishAndClose(result)
        } else {
            // In test mode the default result is published instead of the received one.
            publishAndClose(resultLazy)
        }
    }

    /**
     * Processes the face for the first ID, the second ID or both, depending on the scanned categories.
     */
    private fun createFaceMatchSingle(): Single<FaceMatchResult> {
        return when {
            // Two or more categories: both requests run in parallel, and the first response builds
            // the result with the second response's faceMatchData passed in. If either request
            // fails, zip fails.
            faceMatch.scanCategories.size > 1 -> Single.zip(
                repo.processFace(faceMatch.base64Image, false),
                repo.processFace(faceMatch.base64Image, true),
                BiFunction { first: FaceMatchResponse, second: FaceMatchResponse ->
                    first.toFaceMatchResult(
                        faceMatch.scanCategories,
                        faceMatch.base64Image,
                        second.faceMatchData
                    )
                }
            )
            // A single FIRST category sends one request with false, and the result is built
            // without extra match data.
            faceMatch.scanCategories.contains(IdCategory.FIRST) -> {
                repo.processFace(faceMatch.base64Image, false)
                    .flatMap { response ->
                        Single.just(
                            response.toFaceMatchResult(
                                faceMatch.scanCategories,
                                faceMatch.base64Image
                            )
                        )
                    }
            }
            else -> {
                // Any other list, including an empty one, sends one request with true and passes
                // the response's own faceMatchData.
                repo.processFace(faceMatch.base64Image, true)
                    .flatMap { response ->
                        Single.just(
                            response.toFaceMatchResult(
                                faceMatch.scanCategories,
                                faceMatch.base64Image,
                                response.faceMatchData
                            )
                        )
                    }
            }
        }
    }

    /**
     * Builds Completable that shows progress or updates [view] with the generated view state.
     */
    private fun createProcessingCompletable(): Completable {
        if (skipResultAnimation) {
            // fromAction runs showProgress on the thread that subscribes, which is the caller of
            // startProcessing. observeOn only moves the completion signal onto uiScheduler.
            return Completable.fromAction { showProgress() }
                .observeOn(uiScheduler)
        }

        return viewStateGenerator.generate(faceMatch)
            .observeOn(uiScheduler)
            .doOnSuccess(view::updateViews)
            .ignoreElement()
    }

    /**
     * Shows the face match result first. After a second - displays the liveness check result,
     * then waits before completing.
     */
    private fun proceedWithResults(result: FaceMatchResult): Completable {
        // Example: in submit-only mode the result shows at once, the liveness result after 1 s,
        // and completion after 3 s more, 4 s in all. Otherwise the total is 2 s.
        return Completable.fromAction { showResult(result) }
            .delay(1, TimeUnit.SECONDS, uiScheduler)
            .doOnComplete { showLivenessCheck() }
            .delay(getTimeoutSeconds(), TimeUnit.SECONDS, uiScheduler)
    }

    private fun getTimeoutSeconds(): Long = if (isSubmitOnlyMode) {
        3L
    } else {
        1L
    }

    /**
     * Report the [ResultCode.USER_CANCELLED] result.
     */
    fun handleUserCancelled() {
        // This result is published directly and never goes through the test-mode replacement.
        val result = FaceMatchResult(
            resultCode = ResultCode.USER_CANCELLED,
            idSelectedCategoryList = faceMatch.scanCategories
        )
        publishAndClose(result)
    }

    override fun onDestroy() {
        // Clearing disposes the running chain, including any pending delays, so nothing is
        // published after destroy. The container stays usable afterwards.
        disposables.clear()
    }

    val disposables = CompositeDisposable()

    fun startProcessing() {
        val subscription =
            createProcessingCompletable().andThen(
                ContextHolder.prepareModules(listOf(ScanModuleType.SELFIE_SCAN_SCREEN))
            )
                .andThen(createFaceMatchSingle().subscribeOn(ioScheduler))
                .onErrorResumeNext { throwable: Throwable ->
                    Timber.e(throwable, "Error while processing face.")
                    // Errors from the progress step, module preparation or face request all end
                    // here, so the chain continues with an ERROR result instead of failing.
                    Single.just(FaceMatchResult(ResultCode.ERROR, throwable))
                }
                .observeOn(uiScheduler)
                .flatMap { result ->
                    val completable =
                        if (isAgeAssuranceUXEnabled || !faceMatch.shouldCompareFaces) {
                            // Without the comparison animation, the result is held for one second
                            // before it is published.
                            Completable.timer(1, TimeUnit.SECONDS, uiScheduler)
                        } else {
                            // startAnimation must complete before the results are shown. An error
                            // here or later skips publishing and only reaches Timber::e.
                            view.startAnimation()
                                .andThen(
                                    proceedWithResults(
                                        result
                                    )
                                )
                        }

                    // Re-emits the same result once the chosen UI wait has finished.
                    completable.andThen(Single.just(result))
                }
                .subscribe(this::publishResultOrDefaultToTestModeIfEnabled, Timber::e)
        disposables.add(subscription)
    }

}
