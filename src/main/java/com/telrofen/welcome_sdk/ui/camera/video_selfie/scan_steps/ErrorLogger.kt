package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import ff.e_2

/**
 * Implements (Throwable) -> Unit so it can be passed directly wherever an error callback is
 * expected.
 */
internal object ErrorLogger : (Throwable) -> Unit {

    fun logError(e: Throwable) {
        e_2.a.e(e)
    }

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }
}
