/*
 * Reads the current session from the account and completes the optional promise with it serialized
 * as JSON.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveSession(promise: CompletableDeferred<Any?>?) {
    val session = (account as AccountWrapper).getSession()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(session)) }
}
