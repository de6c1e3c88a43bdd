/*
 * Applies the smsSubscription boolean from a JSON payload through umNotifications and awaits the
 * setter before resolving the promise with an empty string. Every failure path cancels the promise
 * rather than completing it.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin2.handleSetSmsSubscription(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        val subscription = if (payload.isNullOrBlank()) {
            null
        } else {
            when (val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)) {
                is JSONObject -> if (parsed.has("smsSubscription")) {
                    // For example, {"smsSubscription": "yes"} yields false here, since only
                    // booleans and "true"/"false" strings are recognised.
                    parsed.optBoolean("smsSubscription", false)
                } else {
                    null
                }
                else -> null
            }
        }
        if (subscription == null) {
            promise?.cancel(CancellationException("smsSubscription is required"))
            return
        }
        umNotifications.setSmsSubscription(subscription).await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
