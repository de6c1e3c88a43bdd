/*
 * Relays selfie-scan events to the onboarding listener after cleaning up capture resources. On
 * completion it closes the selfie stream if streaming is enabled, stops screen recording, reports
 * the result and advances to the next module. Errors and cancellations stop motion tracking and
 * close the stream, then notify without advancing. The readiness event is passed straight through
 * with its controller.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.StreamTarget
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.NonUiSelfieScanController
import timber.log.Timber

/**
 * Callback for the SelfieScan module.
 */
class SelfieScanCallback(private val onboardingListener: IncodeWelcome.OnboardingListener,
                         private val module: BaseModule,
                         private val welcome: IncodeWelcome) : SelfieScanListener {
    override fun onError(e: Throwable) {
        Timber.e(e, "onError called")
        welcome.movementDetector?.apply { stopMotionDataTracking() }
        // The cast requires the module to be a SelfieScan; any other module type throws a
        // ClassCastException here.
        if ((module as SelfieScan).streamFramesEnabled)
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        onboardingListener.onError(e)
    }

    override fun onSelfieScanCompleted(result: SelfieScanResult) {
        Timber.d("onSelfieScanCompleted called, SelfieScanResult: %s", result)
        if ((module as SelfieScan).streamFramesEnabled)
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        // Unlike the error and cancel paths, completion stops screen recording but leaves motion
        // tracking alone.
        welcome.screenRecordingManager.stopRecording()
        onboardingListener.onSelfieScanCompleted(result)
        welcome.advanceToNextModule()
    }

    override fun onSelfieScanReady(controller: NonUiSelfieScanController) {
        onboardingListener.onSelfieScanReady(controller)
    }

    override fun onUserCancelled() {
        Timber.d("onUserCancelled called")
        welcome.movementDetector?.apply { stopMotionDataTracking() }
        if ((module as SelfieScan).streamFramesEnabled)
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        onboardingListener.onUserCancelled()
    }
}
