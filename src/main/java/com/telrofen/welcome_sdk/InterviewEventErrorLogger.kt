/*
 * Stateless singleton error consumer for the interview event result subscription; it only logs the
 * throwable with a fixed message and passes nothing on.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal object InterviewEventErrorLogger : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        onInterviewSubscribeError(throwable)
    }

    private fun onInterviewSubscribeError(throwable: Throwable) {
        Timber.e(throwable, "Subscribing to interviewEventResultBus failed")
    }
}
