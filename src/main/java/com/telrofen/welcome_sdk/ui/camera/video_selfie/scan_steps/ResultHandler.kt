/*
 * Reacts to a ScanResult: RETRY triggers the optional retryAction, and the result is true only for
 * OK, ERROR or FINISHED_WITH_ERROR, while every other value, RETRY included, gives false.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

internal class ResultHandler(
    private val retryAction: Runnable?
) : (ScanResult) -> Boolean {

    fun handleResult(result: ScanResult): Boolean {
        if (result == ScanResult.RETRY) {
            retryAction?.run()
        }
        return result == ScanResult.OK || result == ScanResult.ERROR || result == ScanResult.FINISHED_WITH_ERROR
    }

    override fun invoke(result: ScanResult): Boolean {
        return handleResult(result)
    }
}
