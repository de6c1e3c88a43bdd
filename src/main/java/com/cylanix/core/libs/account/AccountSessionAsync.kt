/*
 * Requests a session with the given hint and no query params, completes the caller's deferred with
 * it, then logs that the request ended.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import account.model.AccountSession
import account.model.SessionAction

/**
 * A failing await skips both the completion and the event.
 */
internal suspend fun Account.awaitSession(
    hint: SessionAction,
    appDomain: AppDomain?,
    deferredSession: CompletableDeferred<AccountSession?>
) {
    // Start getting session
    val deferred = sessionManager.getSessionAsync(queryParams = null, hint = hint)

    // Complete deferred with session
    deferredSession.complete(deferred.await())

    // Emit event
    logEventUseCase.trackEvent("session-request-ended")
}
