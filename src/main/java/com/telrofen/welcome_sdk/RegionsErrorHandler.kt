/*
 * Logs a failed region fetch and passes the throwable to the regions listener's error callback,
 * skipping the callback when no listener exists.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import logging.AppLogger

internal class RegionsErrorHandler(private val regionsListener: FetchRegionsListener?) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Couldn't fetch regions")
        regionsListener?.onError(e)
    }
}
