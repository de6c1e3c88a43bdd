/*
 * Handles a failed read of face records from the database by logging the throwable and then
 * passing it to the face info listener's error callback.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import logging.AppLogger

internal class FaceInfoDatabaseErrorHandler(private val faceInfoListener: FaceInfoListener) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Error occurred while reading from database.")
        faceInfoListener.onError(e)
    }
}
