/*
 * Clears the session with reason OTHER, then completes the promise with an empty string; if
 * clearSession throws, the exception propagates and the promise is never completed.
 */
package com.cylanix.core.libs.account.plugins

import app.config3.AppDomain
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import kotlinx.coroutines.CompletableDeferred

internal suspend fun AccountPlugin.logout(
    appDomain: AppDomain,
    promise: CompletableDeferred<String>?
) {
    account.sessionManager.clearSession(true, DeleteSessionReasons.OTHER)
    promise?.complete("")
}
