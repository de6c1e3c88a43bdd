/*
 * Completes request with the session that localSessionStore returns for the given hint, product
 * key and query parameters.
 */
package com.cylanix.core.libs.accountsession

import auth.ContextHolder
import app.auth.Request2
import app.auth.SessionRequest
import account.model.SessionAction

internal suspend fun SessionManager.getSessionAsyncBody(
    request: Request2,
    hint: SessionAction,
    productKey: String,
    queryParams: String?,
) {
    request.complete(
        try {
            localSessionStore
                .getAsync(
                    SessionRequest(
                        hint = hint,
                        productKey = productKey,
                        queryParams = queryParams,
                    ),
                )
                .await()
                .session
        } catch (throwable: Throwable) {
            // Any failure while fetching or awaiting falls back to the session in
            // ContextHolder.fallbackOutcome, so request is always completed.
            ContextHolder.fallbackOutcome
                .session
        },
    )
}
