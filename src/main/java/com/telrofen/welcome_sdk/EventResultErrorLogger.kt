package com.telrofen.welcome_sdk

import ff.e_2

/**
 * Logs a failed eventResultBus subscription; no listener is told.
 */
internal object EventResultErrorLogger : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        onSubscribeError(throwable)
    }

    private fun onSubscribeError(throwable: Throwable) {
        e_2.a.e(throwable, "Subscribing to eventResultBus failed")
    }
}
