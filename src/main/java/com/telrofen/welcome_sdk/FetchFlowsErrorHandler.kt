/*
 * Logs a flow-list fetch failure, then passes the same throwable to the optional
 * FetchFlowsListener; the log happens even with no listener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class FetchFlowsErrorHandler(
    private val listener: IncodeWelcome.FetchFlowsListener?
) : Function1<Throwable, Unit> {

    override operator fun invoke(throwable: Throwable) {
        onFlowsFetchError(throwable)
    }

    private fun onFlowsFetchError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't fetch flows")
        listener?.onError(throwable)
    }
}
