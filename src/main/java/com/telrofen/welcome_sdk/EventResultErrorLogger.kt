/*
 * Stateless singleton error consumer for the event result subscription; it only logs the throwable
 * with a fixed message.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal object EventResultErrorLogger : Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        onSubscribeError(throwable)
    }

    private fun onSubscribeError(throwable: Throwable) {
        Timber.e(throwable, "Subscribing to eventResultBus failed")
    }
}
