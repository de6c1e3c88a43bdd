/*
 * Handles a failed face record insert by logging the throwable, then forwarding it to the event
 * listener only when one was supplied.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceEventListener
import logging.AppLogger

internal class FaceInfoErrorHandler(private val listener: FaceEventListener?) : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Error occurred while inserting FaceInfo.")
        listener?.onError(e)
    }
}
