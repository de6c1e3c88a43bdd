package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import com.cylanix.core.libs.accountcommon.toProductKey
import account.model.SessionAction
import session.User

internal suspend fun Account.awaitUser(
    hint: SessionAction,
    appDomain: AppDomain?,
    deferredUser: CompletableDeferred<User?>
) {
    // Get deferred user; without a configured app domain there is no user
    val deferredGetUser: Deferred<User?> =
        sessionManager.getConfig()?.appDomain?.let {
            // appName always comes from the configured domain, and a non-null appDomain replaces
            // only the domain argument.
            sessionManager.remoteUserStore.getAsync(
                hintAction = hint,
                appName = it.toProductKey(),
                appDomain = appDomain ?: it,
            )
        } ?: run {
            // This is already completed with null, so the await below returns at once.
            CompletableDeferred(null)
        }

    // Complete deferred with user
    deferredUser.complete(deferredGetUser.await())
}
