/*
 * Handles a log-event message by reading "key" from the JSON payload and a value from
 * extractValue, then waiting on umNotifications.logEvent. Success completes the promise with an
 * empty string, and any failure cancels it with a message.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageLogEvent(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        var key: String? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            // Only a parsed JSONObject holding "key" sets it, so invalid text or another JSON type
            // leaves key null.
            if (parsed is JSONObject && parsed.has("key")) { key = parsed.optString("key") }
        }
        // This runs before the key check, so it is evaluated even for payloads that are then
        // rejected.
        val extractedVal = extractValue(payload)
        if (key == null) {
            promise?.cancel(CancellationException("key is required"))
            return
        }
        val job = umNotifications.logEvent(key, extractedVal)
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        // Exceptions from parsing, extraction or the awaited job all end here and cancel the
        // promise.
        promise?.cancel(CancellationException(e.message))
    }
}
