package com.telrofen.welcome_sdk

import timber.log.Timber

internal object QueuePositionErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onQueuePositionError(error)

    /**
     * Failures are only passed to Timber.e. Nothing is rethrown or retried.
     */
    private fun onQueuePositionError(error: Throwable) {
        Timber.e(error, "Queue update position failed")
    }
}
