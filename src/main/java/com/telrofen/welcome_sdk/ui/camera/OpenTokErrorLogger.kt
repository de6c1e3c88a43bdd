/*
 * Function object that logs an error about awaiting the OpenTok session connection, passing only
 * the throwable's message, so a null message appears as null.
 */
package com.telrofen.welcome_sdk.ui.camera

import logging.AppLogger

@Suppress("NOTHING_TO_INLINE")
internal object OpenTokErrorLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) = connectCameraPreview(e)

    private infix inline fun connectCameraPreview(e: Throwable) {
        AppLogger.e(
            "Error while awaiting OpenTok session connection: " + e.message
        )
    }

}
