/*
 * Adapts Timber error logging to a (Throwable) -> Unit handler.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {

    fun logError(e: Throwable) {
        Timber.e(e)
    }

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }
}
