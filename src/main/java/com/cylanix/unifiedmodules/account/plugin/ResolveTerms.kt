/*
 * Asks the account to accept terms and completes the optional promise with that call's result
 * serialized to JSON.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveTerms(promise: CompletableDeferred<Any?>?) {
    val terms = (account as AccountWrapper).acceptTerms()
    promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(terms)) }
}
