/*
 * Passes the timezone string from a JSON payload to umNotifications.setTimezone and resolves the
 * promise once that call completes. Absent input cancels the promise.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin2.handleSetTimezone(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        val timezone = if (payload.isNullOrBlank()) {
            null
        } else {
            when (val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)) {
                is JSONObject -> if (parsed.has("timezone")) parsed.optString("timezone") else null
                else -> null
            }
        }
        if (timezone == null) {
            promise?.cancel(CancellationException("timezone is required"))
            return
        }
        umNotifications.setTimezone(timezone).await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
