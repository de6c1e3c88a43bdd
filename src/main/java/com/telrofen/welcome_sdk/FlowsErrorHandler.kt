/*
 * Logs a failed flow fetch and forwards the throwable to the flow listener only when one is
 * present.
 */
package com.telrofen.welcome_sdk

import logging.AppLogger

internal class FlowsErrorHandler(private val flowListener: IncodeWelcome.FetchFlowListener?) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        AppLogger.logger.e(e, "Couldn't fetch flows")
        flowListener?.onError(e)
    }
}
