/*
 * Runs user verification on the account and completes the optional promise with the verification
 * result as JSON; a null promise drops it.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveVerifyUser(promise: CompletableDeferred<Any?>?) {
    val verification = (account as AccountWrapper).verifyUser()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(verification)) }
}
