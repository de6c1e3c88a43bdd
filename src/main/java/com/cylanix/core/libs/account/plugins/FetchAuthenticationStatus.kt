/*
 * Reports the account's authentication status for an optional domain as a JSON string, or cancels
 * the promise with the exception's message if the lookup fails.
 */
package com.cylanix.core.libs.account.plugins

import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

internal suspend fun AccountPlugin.fetchAuthenticationStatus(
    appDomain: AppDomain?,
    promise: CompletableDeferred<String>?
) {
    try {
        val status = account.getAuthenticationStatus(appDomain).await()
        promise?.let {
            // A null status is reported as UNAUTHENTICATED, so the caller only ever receives one
            // of the two names.
            val statusText = when (status) {
                null, AuthenticationStatus.UNAUTHENTICATED -> "UNAUTHENTICATED"
                AuthenticationStatus.AUTHENTICATED -> "AUTHENTICATED"
            }
            it.complete(jsonFormatter.toJson(statusText))
        }
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
