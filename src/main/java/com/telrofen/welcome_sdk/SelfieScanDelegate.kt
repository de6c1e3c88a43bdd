/*
 * Wraps a selfie-scan listener so that each terminal event (error, completion or cancellation)
 * first closes the selfie stream when streaming is on and stops activity-stack tracking, then
 * forwards the same event unchanged. Unlike SelfieScanCallback, it does not advance the flow or
 * touch motion tracking or screen recording.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.StreamTarget
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult

internal class SelfieScanDelegate(
    private val scan: SelfieScan,
    private val welcome: IncodeWelcome,
    private val listener: SelfieScanListener
) : SelfieScanListener {

    override fun onError(e: Throwable) {
        if (scan.streamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        }

        // This runs before the listener call, so tracking is already off even if the listener
        // throws.
        welcome.stopActivityStackTracking()
        listener.onError(e)
    }

    override fun onSelfieScanCompleted(result: SelfieScanResult) {
        if (scan.streamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        }

        welcome.stopActivityStackTracking()
        listener.onSelfieScanCompleted(result)
    }

    override fun onUserCancelled() {
        if (scan.streamFramesEnabled) {
            welcome.disconnectOpenTokSession(StreamTarget.SELFIE_SCAN)
        }

        welcome.stopActivityStackTracking()
        listener.onUserCancelled()
    }
}
