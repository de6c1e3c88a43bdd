/*
 * Relays face-authentication events to the onboarding listener and decides whether the flow moves
 * on: a success always advances to the next module, while a failure advances only in a workflow
 * flow.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.FaceAuthenticationException
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import timber.log.Timber

class FaceAuthCallback(private val onboardingListener: IncodeWelcome.OnboardingListener, private val welcome: IncodeWelcome) : FaceAuthenticationListener {
    override fun onError(e: Throwable) {
        onboardingListener.onError(e)
    }

    override fun onFaceAuthenticationCompleted(result: FaceAuthenticationResult) {
        Timber.d("onFaceAuthenticationCompleted called, FaceAuthenticationResult: %s", result)
        onboardingListener.onFaceAuthenticationCompleted(result)
        if (result.isSuccess)
            welcome.advanceToNextModule()
        else {
            if (welcome.flowType != FlowType.WORKFLOW)
                // Outside a workflow, a failed result is also reported through onError, so the
                // listener receives both the result and an error. The default error is used when
                // the result carries none.
                onError(result.error ?: FaceAuthenticationException.createDefaultError())
            else
                welcome.advanceToNextModule()
        }
    }

    override fun onUserCancelled() {
        onboardingListener.onUserCancelled()
    }
}
