/*
 * Starts the login flow on the account and completes the optional promise with the resulting
 * session serialized to JSON.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveLogin(promise: CompletableDeferred<Any?>?) {
    val session = (account as AccountWrapper).launchLogin()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(session)) }
}
