package com.telrofen.welcome_sdk

import ff.e_2

internal class SetupFailureHandler(
    private val welcome: IncodeWelcome,
    private val callback: EventCallback
) : (Throwable) -> Unit {
    /**
     * Same order as SetupErrorHandler: the welcome instance handles the error before the callback
     * hears of it.
     */
    override fun invoke(throwable: Throwable) {
        e_2.a.e(throwable, "Couldn't create flow configuration")
        welcome.onSetupOnboardingError(throwable)
        callback.onError(throwable)
    }
}
