/*
 * Logs a failed flow index fetch, then forwards the throwable to the listener's error callback
 * when a listener was given.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

internal class FlowIndexesErrorHandler(private val flowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?) :
    Function1<Throwable?, Unit> {
    override operator fun invoke(e: Throwable?) {
        AppLogger.logger.e(e, "Couldn't fetch flows indexes")
        flowIndexesListener?.onError(e!!)
    }
}
