/*
 * Completes deferred with true only when productKey's stored login token is usable and
 * getSessionAsync resolves a non-null session for it.
 */
package com.cylanix.core.libs.accountsession

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import account.model.UseLoginToken

internal suspend fun SessionManager.checkValidSessionBody(
    productKey: String,
    deferred: CompletableDeferred<Boolean>,
    appDomain: AppDomain,
) {
    val session = productSessionStore.loadSessionTokens(productKey)
    // A missing session, a missing token or an unusable token gives null, so the result is false
    // without calling getSessionAsync.
    val jwtToken = session?.loginToken?.let { if (it.isUsable) it.jwt else null }

    val result = if (!jwtToken.isNullOrBlank()) {
        val accountSession = getSessionAsync(null, UseLoginToken(jwtToken)).await()
        accountSession != null
    } else {
        false
    }

    deferred.complete(result)
}
