/*
 * Logs a failure while removing FaceInfo and forwards it to the optional face event listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import logging.AppLogger

internal class FaceInfoRemoveErrorHandler(
    private val faceListener: FaceEventListener?
) : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Error occurred while removing FaceInfo")
        // With a null listener the error is only logged.
        faceListener?.onError(e)
    }
}
