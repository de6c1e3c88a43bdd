/*
 * Handles a failed flow-configuration setup by logging it, letting IncodeWelcome react to the
 * failure, and then passing the error to the event callback.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

@Suppress("FunctionName")
private class SetupErrorHandler(
    private val welcome: IncodeWelcome,
    private val callback: EventCallback
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Couldn't create flow configuration")
        welcome.onSetupOnboardingError(throwable)
        callback.onError(throwable)
    }
}
