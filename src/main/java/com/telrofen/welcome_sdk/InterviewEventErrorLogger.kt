package com.telrofen.welcome_sdk

import ff.e_2

/**
 * Logs a failed interviewEventResultBus subscription; no listener is told.
 */
internal object InterviewEventErrorLogger : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        onInterviewSubscribeError(throwable)
    }

    private fun onInterviewSubscribeError(throwable: Throwable) {
        e_2.a.e(throwable, "Subscribing to interviewEventResultBus failed")
    }
}
