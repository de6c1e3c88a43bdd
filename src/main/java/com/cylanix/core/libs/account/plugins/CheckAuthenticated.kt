/*
 * Resolves the promise with a JSON boolean telling whether the account is AUTHENTICATED for the
 * domain, or cancels it with the exception's message if the lookup fails.
 */
package com.cylanix.core.libs.account.plugins

import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

internal suspend fun AccountPlugin.checkAuthenticated(
    appDomain: AppDomain,
    promise: CompletableDeferred<String>?
) {
    try {
        // Both a null status and UNAUTHENTICATED give false.
        val result = account.getAuthenticationStatus(appDomain).await() == AuthenticationStatus.AUTHENTICATED
        promise?.complete(jsonFormatter.toJson(result))
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
