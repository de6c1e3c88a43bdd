/*
 * Completes deferred with AUTHENTICATED only when the stored tokens for productKey load and pass
 * isValid, and with UNAUTHENTICATED otherwise.
 */
package com.cylanix.core.libs.accountsession

import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.CompletableDeferred
import sessions.isValid

internal fun SessionManager.getAuthenticationStatusBody(
    productKey: String,
    deferred: CompletableDeferred<AuthenticationStatus>,
) {
    // A load failure is treated as having no session, so deferred still gets a status instead of
    // an exception.
    val refreshableSession = try {
        productSessionStore.loadSessionTokens(productKey)
    } catch (throwable: Throwable) {
        null
    }

    deferred.complete(
        if (refreshableSession != null && refreshableSession.isValid()) {
            AuthenticationStatus.AUTHENTICATED
        } else {
            AuthenticationStatus.UNAUTHENTICATED
        },
    )
}
