/*
 * Fetches the user for the configured app domain and completes the caller's deferred with it, or
 * with null when no configured domain exists.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import com.cylanix.core.libs.accountcommon.toProductKey
import account.model.SessionAction
import account.model.User

internal suspend fun Account.awaitUser(
    hint: SessionAction,
    appDomain: AppDomain?,
    deferredUser: CompletableDeferred<User?>
) {
    // Get deferred user; without a configured app domain there is no user
    val deferredGetUser: Deferred<User?> =
        sessionManager.getConfig()?.appDomain?.let {
            // The product key always comes from the configured domain, while a passed appDomain
            // replaces only the domain argument.
            @Suppress("UNCHECKED_CAST")
            sessionManager.remoteUserStore.getAsync(
                hint = hint,
                productKey = it.toProductKey(),
                appDomain = appDomain ?: it,
            ) as Deferred<User?>
        } ?: run {
            // This deferred is already completed, so the await below returns null at once.
            CompletableDeferred(null)
        }

    // Complete deferred with user
    deferredUser.complete(deferredGetUser.await())
}
