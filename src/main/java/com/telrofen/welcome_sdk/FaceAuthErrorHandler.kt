/*
 * Error callback for face authentication that stops the module's running work, logs the throwable,
 * then hands it to the listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import logging.AppLogger

internal class FaceAuthErrorHandler(
    private val welcome: IncodeWelcome,
    private val errorListener: FaceAuthenticationListener
) : (Throwable) -> Unit {
    
    override fun invoke(e: Throwable) {
        // Clearing comes first, so the listener never reacts while module subscriptions still run.
        welcome.moduleCompositeDisposable.clear()
        AppLogger.logger.e(e, "Face Authentication failed")
        errorListener.onError(e)
    }
}
