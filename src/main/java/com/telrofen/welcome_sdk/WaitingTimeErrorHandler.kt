package com.telrofen.welcome_sdk

import timber.log.Timber

internal object WaitingTimeErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onWaitingTimeError(error)

    /**
     * Failures are only passed to Timber.e. Nothing is rethrown or retried.
     */
    private fun onWaitingTimeError(error: Throwable) {
        Timber.e(error, "Fetching estimated waiting time failed")
    }
}
