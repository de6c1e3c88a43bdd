/*
 * Handles a set-user message by reading "userId" from the JSON payload and awaiting
 * umNotifications.setUser. The promise gets an empty string on success, or a cancellation whose
 * message names the missing field or the caught error.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageSetUser(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        var userId: String? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            if (parsed is JSONObject && parsed.has("userId")) { userId = parsed.optString("userId") }
        }
        // A payload that is not a JSONObject, or that lacks "userId", ends here without contacting
        // umNotifications.
        if (userId == null) {
            promise?.cancel(CancellationException("userId is required")); return
        }
        val job = umNotifications.setUser(userId)
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
