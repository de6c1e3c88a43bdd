/*
 * Runs MFA setup on the account, then signals completion through the optional promise.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.resolveMfaSetup(promise: CompletableDeferred<Any?>?) {
    (account as AccountWrapper).setupMFA()
    // Setup returns nothing here, so an empty string marks success.
    promise?.let { (it as CompletableDeferred<Any?>).complete("") }
}
