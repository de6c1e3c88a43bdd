/*
 * Completes the caller's deferred with the authentication status once the session manager resolves
 * it.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.CompletableDeferred

internal suspend fun Account.awaitAuthenticationStatus(
    appDomain: AppDomain?,
    deferredAuthenticationStatus: CompletableDeferred<AuthenticationStatus?>,
) {
    // If the deferred is already completed, complete returns false and the earlier value stays.
    deferredAuthenticationStatus.complete(sessionManager.getAuthenticationStatus().await())
}
