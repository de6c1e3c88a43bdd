/*
 * Reacts to ID capture results from the scan module. A completion result ends the module.
 * Cancellation and error stop motion tracking and any frame streaming before they notify the
 * onboarding listener, while any other result code advances the workflow. Front and back capture
 * results manage recording for the side that comes next, attach device stats and notify the
 * listener. A front capture may also start biometric consent.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.statsig.StatsigEvent
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.data.StreamTarget
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import timber.log.Timber

internal class ScanResultHandler(
    private val welcome: IncodeWelcome,
    private val idScan: IdScan,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val context: Context,
    private val sessionId: String,
    private val flowConfig: FlowConfig,
) : (BaseResult) -> Unit {
    override fun invoke(baseResult: BaseResult) = onScanResult(baseResult)

    /**
     * Results that are neither IdScanCompleted nor ActualIdScanResult are ignored.
     */
    private fun onScanResult(baseResult: BaseResult) {
        if (baseResult is IdScanCompleted) {
            StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_MODULE_FINISHED)

            // USER_CANCELLED and ERROR share the same teardown, and only ERROR logs the failed
            // validation score and reports an error.
            when (baseResult.resultCode) {
                ResultCode.USER_CANCELLED -> {
                    welcome.movementDetector?.stopMotionDataTracking()
                    // Both stream targets are disconnected regardless of which side the scan
                    // reached.
                    if (idScan.isStreamFramesEnabled) {
                        welcome.disconnectOpenTokSession(StreamTarget.FRONT_ID_SCAN)
                        welcome.disconnectOpenTokSession(StreamTarget.BACK_ID_SCAN)
                    }

                    onboardingListener.onUserCancelled()
                }
                ResultCode.ERROR -> {
                    welcome.movementDetector?.stopMotionDataTracking()
                    if (idScan.isStreamFramesEnabled) {
                        welcome.disconnectOpenTokSession(StreamTarget.FRONT_ID_SCAN)
                        welcome.disconnectOpenTokSession(StreamTarget.BACK_ID_SCAN)
                    }
                    StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_VALIDATION_SCORE_FAILED)
                    // A missing error is replaced by IncodeGenericError, so the listener always
                    // receives a non-null error.
                    onboardingListener.onError(baseResult.error ?: IncodeGenericError())
                }
                else -> {
                    // Every other result code, including any not listed here, is handled as a
                    // successful capture.
                    StatsigManager.logEvent(StatsigEvent.ID_CAPTURE_VALIDATION_SCORE_OK)
                    welcome.advanceToNextModule()
                }
            }
            // Cleared after every completion outcome, once the listener or the workflow advance
            // has been called.
            welcome.moduleCompositeDisposable.clear()
        } else if (baseResult is ActualIdScanResult) {
            val result = baseResult.result
            when (baseResult) {
                is FrontIdScanResult -> {
                    Timber.d("Front ID captured successfully.")
                    StatsigManager.logEvent(StatsigEvent.FRONT_ID_UPLOAD_SUCCESS)

                    if (idScan.isRecordingSupported) {
                        welcome.stopRecordingAndStreamingIfNeeded(idScan, StreamTarget.FRONT_ID_SCAN)

                        // Back recording starts only when all three checks hold. For example, a
                        // two-sided ID with scanStep BOTH and skipBackIdCapture false starts it.
                        // If any check fails, no back recording is started.
                        if (!result.actualIdType.isSingleSided &&
                            (idScan.scanStep == IdScan.ScanStep.BOTH) && !result.skipBackIdCapture
                        ) {
                            welcome.startRecordingAndStreamingIfNeeded(
                                idScan, ScanModuleType.BACK_ID_SCAN, StreamTarget.BACK_ID_SCAN
                            )
                        }
                    }

                    // Device stats are attached before the listener sees the result.
                    result.deviceStats = welcome.deviceStats
                    onboardingListener.onIdFrontCompleted(result)

                    // Consent is requested after onIdFrontCompleted, with no glasses value and
                    // with the front result passed along.
                    if (welcome.shouldAskForBiometricConsent()) {
                        welcome.startBiometricConsent(
                            context = context,
                            sessionId = sessionId,
                            onboardingListener = onboardingListener,
                            flowConfig = flowConfig,
                            idScan = idScan,
                            glasses = null,
                            idScanResult = result,
                        )
                    }
                }
                else -> {
                    // Any ActualIdScanResult that is not a front result is handled as the back
                    // side, and stopping back recording here does not check isRecordingSupported.
                    Timber.d("Back ID captured successfully.")
                    StatsigManager.logEvent(StatsigEvent.BACK_ID_UPLOAD_SUCCESS)
                    welcome.stopRecordingAndStreamingIfNeeded(idScan, StreamTarget.BACK_ID_SCAN)
                    result.deviceStats = welcome.deviceStats
                    onboardingListener.onIdBackCompleted(result)
                }
            }
        }
    }
}
