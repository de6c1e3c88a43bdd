/*
 * Handles a custom-attribute message by taking the key from extractKey and "value" from the JSON
 * payload. It awaits umNotifications.setCustomUserAttributes, then completes the promise with an
 * empty string or cancels it.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageSetCustomUserAttribute(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        val key = extractKey(payload)
        var extractedVal: String? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            if (parsed is JSONObject && parsed.has("value")) { extractedVal = parsed.optString("value") }
        }
        // Both parts are required, so a payload such as {"value":"x"} with no key that extractKey
        // can find is rejected before any call.
        if (key == null || extractedVal == null) {
            promise?.cancel(CancellationException("key and value are required"))
            return
        }
        val job = umNotifications.setCustomUserAttributes(key, extractedVal)
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
