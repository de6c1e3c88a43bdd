package com.cylanix.core.libs.account

import app.config3.AppDomain
import account.model.HintUnset

/**
 * This matches registration but uses the Refresh hint, and a failure skips the event.
 */
internal suspend fun Account.runDeepLinkSessionRefresh(
    params: String?,
    appDomain: AppDomain?
) {
    // Run refresh
    sessionManager.getSessionAsync(
        queryParams = params,
        hint = HintUnset.Refresh,
    ).await()

    // Emit event
    logEventUseCase.trackEvent("session-request-ended")
}
