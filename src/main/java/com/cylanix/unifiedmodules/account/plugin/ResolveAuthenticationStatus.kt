/*
 * Fetches the authentication status from the account and returns it as JSON through the optional
 * promise; a null promise discards it.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveAuthenticationStatus(promise: CompletableDeferred<Any?>?) {
    val status = (account as AccountWrapper).getAuthenticationStatus()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(status)) }
}
