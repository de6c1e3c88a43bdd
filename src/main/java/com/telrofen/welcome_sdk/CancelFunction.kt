/*
 * Forwards any cancel event, including null, to the listener's onUserCancelled callback.
 */
package com.telrofen.welcome_sdk

class CancelFunction(
    private val listener: IncodeWelcome.OnboardingListener
) : (Region2.CancelEvent?) -> Unit {

    override fun invoke(event: Region2.CancelEvent?) {
        listener.onUserCancelled()
    }
}
