/*
 * Function object that logs a possibly null throwable as an error about connecting the camera
 * preview to OpenTok, then returns Unit.
 */
package com.telrofen.welcome_sdk.ui.camera

import logging.AppLogger

@Suppress("NOTHING_TO_INLINE")
internal object CameraPreviewErrorLogger : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) = connectCameraPreview(e)

    private infix inline fun connectCameraPreview(e: Throwable?) {
        AppLogger.e(e, "Couldn't connect the camera preview with OpenTok")
    }

}
