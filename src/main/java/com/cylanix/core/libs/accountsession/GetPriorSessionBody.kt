/*
 * Fetches the current session with HintUnset. When one exists, deferred gets the prior session
 * derived from it; when none exists, deferred gets null.
 */
package com.cylanix.core.libs.accountsession

import kotlinx.coroutines.CompletableDeferred
import account.model.HintUnset
import account.model.PriorSession

internal suspend fun SessionManager.getPriorSessionBody(deferred: CompletableDeferred<PriorSession?>) {
    val accountSession = getSessionAsync(null, HintUnset).await()
    if (accountSession == null) {
        deferred.complete(null)
        return
    }

    val priorSession = getPriorSessionUseCase.getPriorSession(accountSession).await()
    deferred.complete(priorSession)
}
