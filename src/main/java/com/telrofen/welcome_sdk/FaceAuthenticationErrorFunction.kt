package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener

class FaceAuthenticationErrorFunction(
    private val welcome: IncodeWelcome,
    private val listener: FaceAuthenticationListener
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val disposable = welcome.moduleCompositeDisposable
        // Pending module work is cleared before the listener gets the error.
        disposable.clear()
        listener.onError(error)

    }
}
