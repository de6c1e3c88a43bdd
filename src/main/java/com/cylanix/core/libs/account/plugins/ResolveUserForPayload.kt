/*
 * Parses a session hint from the payload, fetches the user for that hint and the optional domain,
 * then completes the promise with the user's JSON or cancels it if an exception is thrown.
 */
package com.cylanix.core.libs.account.plugins

import app.config3.AppDomain
import account.model.HintUnset
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

internal suspend fun AccountPlugin.resolveUserForPayload(
    payloadJson: String,
    appDomain: AppDomain?,
    promise: CompletableDeferred<String>?
) {
    try {
        val action = parseSessionHint(payloadJson)
        // Without a parsed action the service falls back to its default argument
        val user = if (action != null) {
            // getOrNull turns a failed result into null, which still goes to jsonFormatter instead
            // of cancelling the promise.
            account.getUserAsync(action, appDomain).await().getOrNull()
        } else {
            account.getUserAsync(HintUnset, appDomain).await().getOrNull()
        }
        promise?.complete(jsonFormatter.toJson(user))
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
