/*
 * Bridges ID-scan events to the onboarding listener and to IncodeWelcome, which drives the next
 * step. Each front or back completion first stops recording and streaming for that side and then
 * notifies the listener. The front side also persists the detected ID type and goes through
 * biometric consent when required, passing this callback along so later scan events come back
 * here. Errors and cancellations stop motion tracking and close both side streams before
 * notifying.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.StreamTarget
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import timber.log.Timber

class IdScanCallback(
        private val welcome: IncodeWelcome,
        private val module: BaseModule,
        private val listener: IncodeWelcome.OnboardingListener,
        private val context: Context,
        private val sessionId: String,
        private val flowConfig: FlowConfig
) : IdScanListener {

    override fun onError(e: Throwable) {
        Timber.e(e, "onError called")
        welcome.movementDetector?.apply { stopMotionDataTracking() }
        // The cast means this callback works only with an IdScan module. Both the front and back
        // sessions are disconnected, whichever side failed.
        if ((module as IdScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamTarget.FRONT_ID_SCAN)
            welcome.disconnectOpenTokSession(StreamTarget.BACK_ID_SCAN)
        }
        listener.onError(e)
    }

    override fun onIdFrontCompleted(result: IdScanResult) {
        Timber.d("onIdFrontCompleted called")
        welcome.stopRecordingAndStreamingIfNeeded(module as IdScan, StreamTarget.FRONT_ID_SCAN)

        listener.onIdFrontCompleted(result)
        // The type is stored before branching, so it is in place whichever path follows.
        welcome.incodeWelcomeRepository.persistIdType(result.actualIdType, result.idCategory)
        if (welcome.shouldAskForBiometricConsent())
            welcome.startBiometricConsent(context, sessionId, listener, flowConfig, module as IdScan, this, result)
        else
            welcome.advanceToNextStepAfterFrontIdCompleted(context, sessionId, module as IdScan, this, result)
    }

    override fun onIdBackCompleted(result: IdScanResult) {
        Timber.d("onIdBackCompleted called")
        welcome.stopRecordingAndStreamingIfNeeded(module as IdScan, StreamTarget.BACK_ID_SCAN)
        listener.onIdBackCompleted(result)
        welcome.advanceToNextModule()
    }

    override fun onUserCancelled() {
        Timber.d("onUserCancelled called")
        welcome.movementDetector?.apply { stopMotionDataTracking() }
        if ((module as IdScan).isStreamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamTarget.FRONT_ID_SCAN)
            welcome.disconnectOpenTokSession(StreamTarget.BACK_ID_SCAN)
        }
        listener.onUserCancelled()
    }
}
