/*
 * Starts the signup flow on the account and completes the optional promise with the returned
 * session as JSON.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveSignup(promise: CompletableDeferred<Any?>?) {
    val session = (account as AccountWrapper).launchSignup()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(session)) }
}
