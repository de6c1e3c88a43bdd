package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_capture.non_ui.NonUiSelfieScanController

/**
 * SelfieScanListener interface to observe the completion of a selfie scan.
 */
@Keep
interface SelfieScanListener : BaseListener {
    /**
     * A callback indicating that the selfie scan has been completed
     *
     * @param selfieScanResult the selfie scan result.
     */
    fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult)

    /**
     * Called when the non-UI selfie scan controller is ready.
     */
    fun onSelfieScanReady(controller: NonUiSelfieScanController) {}
}
