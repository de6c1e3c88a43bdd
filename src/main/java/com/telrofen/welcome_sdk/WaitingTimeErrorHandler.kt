package com.telrofen.welcome_sdk

import ff.e_2

internal object WaitingTimeErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = onWaitingTimeError(error)

    /**
     * Failures are only passed to e_2.a.e. Nothing is rethrown or retried.
     */
    private fun onWaitingTimeError(error: Throwable) {
        e_2.a.e(error, "Fetching estimated waiting time failed")
    }
}
