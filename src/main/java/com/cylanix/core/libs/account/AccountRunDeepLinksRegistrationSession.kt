package com.cylanix.core.libs.account

import app.config3.AppDomain
import account.model.HintUnset

/**
 * Deep-link params are forwarded with no hint, and a failed request skips the event.
 */
internal suspend fun Account.runDeepLinkSessionRegistration(
    params: String?,
    appDomain: AppDomain?
) {
    // Run registration
    sessionManager.getSessionAsync(
        queryParams = params,
        hint = HintUnset.Unset,
    ).await()

    // Emit event
    logEventUseCase.trackEvent("session-request-ended")
}
