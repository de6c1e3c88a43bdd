/*
 * Adapts the onboarding listener so that completions, errors and cancellations tear down the SDK's
 * in-flight work before the base AccountMessageHandler forwards them. Errors and cancellations
 * first upload simple capture metadata on the IO scheduler, unless the session is capture-only or
 * metadata was already sent. They then finish on the main thread whether or not that upload
 * succeeds. Failure and cancellation teardown both release the disposables array, stop activity
 * stack tracking and clear stored onboarding state before the base callback runs. Companion
 * helpers trigger the same teardown, and error and cancel-event reporting are routed through
 * dispatchGuarded.
 */
package com.telrofen.welcome_sdk

import app.helpers.KeepMarker
import com.google.android.datatransport.runtime.IntMixer
import com.telrofen.welcome_sdk.commons.components.ComponentIds
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.extensions.dispatch
import com.telrofen.welcome_sdk.commons.utils.ComponentUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.NetworkErrorChecker
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.InterviewEventResult
import app.rx.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

/**
 * disposables is released as a whole by ComponentUtils.disposeAll on success, section completion,
 * failure and cancellation, and welcome supplies the shared state and repository these handlers
 * act on.
 */
class OnboardingListenerAdapter(
    listener: IncodeWelcome.OnboardingListener?,
    private val disposables: Array<CompositeDisposable>,
    private val welcome: IncodeWelcome,
    enabled: Boolean
) : AccountMessageHandler(listener, enabled) {
    @KeepMarker
    override fun onEvent(event: Event, params: HashMap<String, Any>?) {
        // Pending event work is cleared before the base class forwards an error or cancellation,
        // and every other event is forwarded untouched.
        if (event == Event.ERROR || event == Event.USER_CANCELLED) {
            val compositeDisposable: CompositeDisposable = welcome.compositeDisposableEvents
            compositeDisposable.clear()
            super.onEvent(event, params)
        } else {
            super.onEvent(event, params)
        }
    }

    /**
     * Unlike the other overload, the base class handles the interview event first. Event
     * disposables are cleared afterwards, and only when the name matches the ERROR or
     * USER_CANCELLED value.
     */
    override fun onEvent(event: InterviewEventResult) {
        super.onEvent(event)

        if (event.eventName != Event.ERROR.value
                ) {
            if (event.eventName == Event.USER_CANCELLED.value
                    ) {
                val compositeDisposable: CompositeDisposable = welcome.compositeDisposableEvents
                compositeDisposable.clear()
            } else {
                return
            }
        } else {
            val compositeDisposable: CompositeDisposable = welcome.compositeDisposableEvents
            compositeDisposable.clear()
        }
    }

    public override fun onError(cause: Throwable) {
        // The metadata upload is skipped when the session is capture-only or metadata already went
        // out, and teardown runs straight away.
        if (welcome.isCaptureOnlyMode || welcome.captureMetadataSentForThisSession) {
            handleFailure(cause)
            return
        }
        val compositeDisposable: CompositeDisposable = welcome.onboardingCompositeDisposable
        val repository: IncodeWelcomeRepository = welcome.incodeWelcomeRepository
        // assetInfo runs on the IO scheduler and its result is delivered on the main thread, so
        // both callbacks below run on the main thread.
        val captureMetadataSent: Single<ResponseSuccess> =
            repository.assetInfo(welcome.generateSimpleCaptureMetadata())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Success and failure of the upload lead to the same dispatchGuarded call with this
        // adapter and the original cause, so the error is handled whatever the upload outcome.
        val onMetadataSent =
            SAMWrapper(
                { _: ResponseSuccess ->
                    val id: Int = ComponentIds.value()
                    dispatchGuarded(
                        arrayOf<Any?>(this@OnboardingListenerAdapter, cause),
                        ComponentIds.value(), id,
                        ComponentIds.value(),
                        382295543,
                        ComponentIds.value(), -382295543
                    )
                },
                24
            )
        val onMetadataFailed =
            SAMWrapper(
                { _: Throwable ->
                    val id: Int = ComponentIds.value()
                    dispatchGuarded(
                        arrayOf<Any?>(this@OnboardingListenerAdapter, cause),
                        ComponentIds.value(), id,
                        ComponentIds.value(),
                        382295543,
                        ComponentIds.value(), -382295543
                    )
                },
                25
            )
        // The observer is subscribed first and then passed to dispatch together with the
        // onboarding composite disposable.
        val observer = ConsumerSingleObserver(onMetadataSent, onMetadataFailed)
        captureMetadataSent.subscribe(observer)
        dispatch(compositeDisposable, observer)
    }

    override fun onOnboardingSectionCompleted(completedSection: String) {
        welcome.nonUiHandler?.cleanup()
        welcome.hideTransitionLoader()
        ComponentUtils.disposeAll(*disposables)
        super.onOnboardingSectionCompleted(completedSection)
    }

    override fun onSuccess() {
        ComponentUtils.disposeAll(*disposables)
        // A successful run clears any unsafe-environment flag left by an earlier failure.
        welcome.unsafeEnvironmentDetected.set(false)
        super.onSuccess()
    }

    override fun onUserCancelled() {
        // The cancel path through dispatchGuarded runs before the capture-mode check, so it
        // happens even when the metadata upload is skipped.
        dispatchCancel()
        if (welcome.isCaptureOnlyMode ||
            welcome.captureMetadataSentForThisSession) {
            handleCancellation()
            return
        }
        val compositeDisposable: CompositeDisposable = welcome.onboardingCompositeDisposable
        val repository: IncodeWelcomeRepository = welcome.incodeWelcomeRepository
        val captureMetadataSent: Single<ResponseSuccess> =
            repository.assetInfo(welcome.generateSimpleCaptureMetadata())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Cancellation completes whether the metadata upload succeeds or fails, because both
        // callbacks run the same teardown.
        val onMetadataSent =
            SAMWrapper(
                { _: ResponseSuccess ->
                    handleCancellation() },
                22
            )
        val onMetadataFailed =
            SAMWrapper(
                { _: Throwable ->
                    handleCancellation() },
                23
            )
        val observer = ConsumerSingleObserver(onMetadataSent, onMetadataFailed)
        captureMetadataSent.subscribe(observer)
        dispatch(compositeDisposable, observer)
    }

    private fun handleFailure(cause: Throwable) {
        welcome.nonUiHandler?.cleanup()

        // Only a DeviceEnvironmentException sets the flag, and other causes leave its current
        // value, which onSuccess and handleCancellation reset to false.
        if (cause is IncodeException.DeviceEnvironmentException) {
            welcome.unsafeEnvironmentDetected.set(true)
        }
        welcome.hideTransitionLoader()
        ComponentUtils.disposeAll(*disposables)
        welcome.stopActivityStackTracking()

        // The error map built from the cause is sent as an ERROR event with no module, and then
        // stored state is cleared and the base listener is told last.
        val errorMap = NetworkErrorChecker.buildErrorMap(cause)
        val repository: IncodeWelcomeRepository = welcome.incodeWelcomeRepository
        EventUtils.sendEvent(repository, Event.ERROR, null, errorMap)
        welcome.clearStoredOnboardingState()
        super.onError(cause)
    }

    /**
     * Mirrors handleFailure without building an error map or sending an event, and resets the
     * unsafe-environment flag to false unconditionally.
     */
    private fun handleCancellation() {
        welcome.nonUiHandler?.cleanup()

        welcome.hideTransitionLoader()
        ComponentUtils.disposeAll(*disposables)
        welcome.unsafeEnvironmentDetected.set(false)
        welcome.stopActivityStackTracking()
        welcome.clearStoredOnboardingState()
        super.onUserCancelled()
    }

    companion object {
        /**
         * Expects args[0] to be the adapter and args[1] the Throwable, and both casts throw if the
         * array is shaped otherwise.
         */
        private fun handleErrorOnboarding(args: Array<Any?>): Any? {
            val onboardingListenerAdapter = args[0] as OnboardingListenerAdapter
            val th = args[1] as Throwable
            onboardingListenerAdapter.handleFailure(th)
            return null
        }

        private fun sendCancelEvent(args: Array<Any?>): Any? {
            val onboardingListenerAdapter = args[0] as OnboardingListenerAdapter
            val welcome = onboardingListenerAdapter.welcome
            val eventParams = HashMap<String, Any>()
            // The screen name is added only when the repository has a current screen, and
            // otherwise the USER_CANCELLED event goes out with an empty map and the current
            // module.
            if (welcome.incodeWelcomeRepository.currentScreenName != null) {
                eventParams[EventValues.SCREEN_NAME.value] =
                    welcome.incodeWelcomeRepository.currentScreenName!!.name
            }
            EventUtils.sendEvent(
                welcome.incodeWelcomeRepository,
                Event.USER_CANCELLED,
                welcome.incodeWelcomeRepository.currentModule,
                eventParams
            )
            return null
        }

        // Derives a selector from the seeds and key pair; any result other than 1 takes the error path.
        @JvmStatic
        fun dispatchGuarded(
            args: Array<Any?>,
            firstSeed: Int,
            secondSeed: Int,
            thirdSeed: Int,
            key: Int,
            fourthSeed: Int,
            counterKey: Int
        ): Any? {
            // The inverted and combined values below feed the two IntMixer calls, and which
            // handler runs depends only on the result of evaluate. Both handlers return null.
            val invertedCounterKey = counterKey.inv()
            val invertedKey = key.inv()
            val seedAndKey = (secondSeed.inv() or invertedKey).inv()
            val seedOrInvertedKey = secondSeed or invertedKey
            val mixed = IntMixer.mix(fourthSeed, -1809372279, -189913888 * thirdSeed + (key + counterKey + firstSeed))
            if (IntMixer.evaluate(
                    mixed, -2050686976,
                    fourthSeed * -1872984789 + (thirdSeed * 1843362976 + (firstSeed * 986544659
                            + (seedOrInvertedKey * 881 + (seedAndKey * -881 + (invertedCounterKey * -881
                            + (counterKey * 986543778 + (key * 986545540 + 223666697))))))),
                    1179713536,
                    -70844416 * mixed + (1092222976 * fourthSeed + (952107008 * thirdSeed + (-271974400 * firstSeed
                            + (-282608405 * seedOrInvertedKey + (282608405 * seedAndKey + (invertedCounterKey * 282608405
                            + (10634006 * counterKey + (-554582804 * key - 1671495680))))))))
                ) != 1
            ) {
                return handleErrorOnboarding(args)
            }
            return sendCancelEvent(args)
        }

        /**
         * This helper and the three after it are identical: each invokes block with t and returns
         * nothing.
         */
        @JvmStatic
        fun runFunctionOnTarget(t: Any?, block: (Any?) -> Unit) {
            return block(t)
        }

        @JvmStatic
        fun runFunctionOnValue(t: Any?, block: (Any?) -> Unit) {
            return block(t)
        }

        @JvmStatic
        fun runFunctionOnItem(t: Any?, block: (Any?) -> Unit) {
            return block(t)
        }

        @JvmStatic
        fun runFunctionOnSource(t: Any?, block: (Any?) -> Unit) {
            return block(t)
        }

        @JvmStatic
        fun cancelOnboarding(t: OnboardingListenerAdapter) {
            // Runs the cancellation teardown directly, skipping both dispatchCancel and the
            // capture metadata upload that onUserCancelled performs.
            t.handleCancellation()
        }

        @JvmStatic
        fun failOnboarding(t: OnboardingListenerAdapter, cause: Throwable) {
            // Reaches the same dispatchGuarded call, with the same key pair, as the upload
            // callbacks in onError, but without any metadata upload first.
            val id: Int = ComponentIds.value()
            dispatchGuarded(
                arrayOf<Any?>(t, cause),
                ComponentIds.value(), id,
                ComponentIds.value(),
                382295543,
                ComponentIds.value(), -382295543
            )
        }
    }

    private fun dispatchCancel() {
        // Passes only the adapter in args and uses a different key pair from the error path.
        val id: Int = ComponentIds.value()
        dispatchGuarded(
            arrayOf<Any?>(this),
            ComponentIds.value(), id,
            ComponentIds.value(),
            -1876852509,
            ComponentIds.value(), 1876852510
        )
    }

}
