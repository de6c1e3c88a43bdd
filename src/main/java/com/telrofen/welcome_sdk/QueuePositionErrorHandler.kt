package com.telrofen.welcome_sdk

import ff.e_2

internal object QueuePositionErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onQueuePositionError(error)

    /**
     * Failures are only passed to e_2.a.e. Nothing is rethrown or retried.
     */
    private fun onQueuePositionError(error: Throwable) {
        e_2.a.e(error, "Queue update position failed")
    }
}
