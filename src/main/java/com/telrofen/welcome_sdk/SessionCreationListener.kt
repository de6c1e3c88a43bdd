/*
 * Adapts onboarding-session callbacks to an RxJava SingleEmitter. A created session always emits
 * the cached session result, while cancellation or an error fails the Single.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionInfo
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.session.SessionPayload
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.SingleEmitter
import logging.AppLogger

/**
 * Listener works on top of previously obtained data such as:
 *
 * - Onboarding info
 * - Cached session info
 *
 * Passes a newly created onboarding session id on together with the onboarding info and delivers
 * the cached session result.
 */
internal class SessionCreationListener(private val controller: OnboardingFlowController,
                                       private val onboardingInfo: SessionConfigEntity,
                                       private val callback: SingleEmitter<Any>,
                                       private val cachedSessionInfo: Pair<SessionInfo, SessionPayload>) : OnboardingSessionListener {

    override fun onOnboardingSessionCreated(processId: String?, onboardingSessionId: String?, existingContractId: String?) {
        AppLogger.d("Onboarding session created")
        when {
            // With no new session id, no Session is built and the cached result is emitted
            // directly.
            onboardingSessionId == null -> {
                callback.onSuccess(cachedSessionInfo.first.result())
            }

            else -> {
                // The constructed Session is not kept. Building it is the only difference from the
                // null-id branch, since both emit the same cached result.
                Session(
                        component = controller.component,
                        onboardingSessionId = onboardingSessionId,
                        delayedOnboardingConfigEntity = onboardingInfo
                )
                callback.onSuccess(cachedSessionInfo.first.result())
            }
        }
    }

    override fun onUserCancelled() {
        // For this listener, cancellation surfaces as an IllegalStateException through the emitter
        // instead of a normal result.
        callback.onError(IllegalStateException("onUserCancelled probably called by mistake."))
    }

    override fun onError(throwable: Throwable) {
        AppLogger.e(throwable, "An error occurred while creation on boarding session")
        // The original throwable is forwarded unchanged after logging, which fails the Single.
        callback.onError(throwable)
    }
}
