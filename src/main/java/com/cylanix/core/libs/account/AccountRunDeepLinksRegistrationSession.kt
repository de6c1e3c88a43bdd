package com.cylanix.core.libs.account

import app.config3.AppDomain
import account.model.SessionAction

/**
 * Deep-link params are forwarded to the sign-up page, and a failed request skips the event.
 */
internal suspend fun Account.runDeepLinkSessionRegistration(
    params: String?,
    appDomain: AppDomain?
) {
    // Run registration
    sessionManager.getSessionAsync(
        queryParams = params,
        hint = SessionAction.Signup,
    ).await()

    // Emit event
    logEventUseCase.trackEvent("session-request-ended")
}
