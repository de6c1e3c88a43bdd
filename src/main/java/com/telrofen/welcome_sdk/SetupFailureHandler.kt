/*
 * Setup-failure handler: logs the error, lets IncodeWelcome handle it, then reports it to the
 * event callback. Being internal, it can be used anywhere in the module.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class SetupFailureHandler(
    private val welcome: IncodeWelcome,
    private val callback: EventCallback
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Couldn't create flow configuration")
        welcome.onSetupOnboardingError(throwable)
        callback.onError(throwable)
    }
}
