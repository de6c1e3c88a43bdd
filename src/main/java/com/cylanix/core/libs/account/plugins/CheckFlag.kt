/*
 * Fetches the flag for the domain from accountService, then completes the promise with its JSON or
 * cancels it with the exception's message.
 */
package com.cylanix.core.libs.account.plugins

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

internal suspend fun AccountPlugin.checkFlag(
    appDomain: AppDomain,
    promise: CompletableDeferred<String>?
) {
    try {
        val flag = accountService.fetchFlag(appDomain = appDomain).await()
        promise?.complete(jsonFormatter.toJson(flag))
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
