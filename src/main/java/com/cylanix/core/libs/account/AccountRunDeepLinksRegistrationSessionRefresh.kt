package com.cylanix.core.libs.account

import app.config3.AppDomain
import account.model.SessionAction

/**
 * This matches registration but opens the login page, and a failure skips the event.
 */
internal suspend fun Account.runDeepLinkSessionRefresh(
    params: String?,
    appDomain: AppDomain?
) {
    // Run refresh
    sessionManager.getSessionAsync(
        queryParams = params,
        hint = SessionAction.Login,
    ).await()

    // Emit event
    logEventUseCase.trackEvent("session-request-ended")
}
