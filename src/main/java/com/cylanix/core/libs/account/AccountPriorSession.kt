/*
 * Awaits the session manager's prior session and completes the caller's deferred with it, null
 * included.
 */
package com.cylanix.core.libs.account

import kotlinx.coroutines.CompletableDeferred
import account.model.PriorSession

internal suspend fun Account.awaitPriorSession(deferredPriorSession: CompletableDeferred<PriorSession?>) {
    deferredPriorSession.complete(
        sessionManager.getPriorSession().await()
    )
}
