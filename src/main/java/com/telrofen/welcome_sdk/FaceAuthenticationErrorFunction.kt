/*
 * Clears all subscriptions in the welcome's module disposable, then hands the face authentication
 * error to the listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener

class FaceAuthenticationErrorFunction(
    private val welcome: IncodeWelcome,
    private val listener: FaceAuthenticationListener
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        welcome.moduleCompositeDisposable.clear()
        listener.onError(error)

    }
}
