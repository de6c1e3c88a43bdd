/*
 * Logs a failure while setting faces and forwards it to the optional face event listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import logging.AppLogger

internal class FaceEventErrorHandler(
    private val faceListener: FaceEventListener?
) : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Error occurred while setting faces.")
        // With a null listener the error is only logged.
        faceListener?.onError(e)
    }
}
