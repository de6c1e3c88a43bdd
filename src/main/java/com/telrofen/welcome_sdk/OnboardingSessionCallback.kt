/*
 * Splits session events between two receivers. The session listener gets only the creation notice,
 * while errors, cancellations and the same creation notice all go to the event callback.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener

internal class OnboardingSessionCallback(
    private val listener: OnboardingSessionListener,
    private val delegate: EventCallback
): OnboardingSessionListener {
    override fun onError(e: Throwable) {
        delegate.onError(e)
    }

    override fun onOnboardingSessionCreated(onboardingToken: String?, incodeId: String?, interviewId: String) {
        // The listener is notified first, then the delegate.
        listener.onOnboardingSessionCreated(onboardingToken, incodeId, interviewId)
        delegate.onOnboardingSessionCreated(onboardingToken, incodeId, interviewId)
    }

    override fun onUserCancelled() {
        delegate.onUserCancelled()
    }
}
