/*
 * Adapts a selfie-scan listener to the onboarding listener type, so selfie errors reach the
 * original listener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.SelfieScanListener

class OnboardingSelfieListener(
    private val listener: SelfieScanListener
) : IncodeWelcome.OnboardingListener() {

    //only onError is forwarded.
    override fun onError(e: Throwable) {
        listener.onError(e)
    }

}
