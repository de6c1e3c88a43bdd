/*
 * Parses {"emailSubscription": bool} from the payload and forwards it to
 * umNotifications.setEmailSubscription. With a null promise the setter still runs, but nobody is
 * notified.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin2.handleSetEmailSubscription(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        val subscription = if (payload.isNullOrBlank()) {
            null
        } else {
            when (val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)) {
                is JSONObject -> if (parsed.has("emailSubscription")) {
                    parsed.optBoolean("emailSubscription", false)
                } else {
                    null
                }
                else -> null
            }
        }
        // A blank payload, JSON that is not an object, and a missing key all end here with the
        // same cancellation message.
        if (subscription == null) {
            promise?.cancel(CancellationException("emailSubscription is required"))
            return
        }
        umNotifications.setEmailSubscription(subscription).await()
        promise?.complete("")
    } catch (e: Exception) {
        // This is also reached if the coroutine is cancelled during await, since
        // CancellationException is an Exception.
        promise?.cancel(CancellationException(e.message))
    }
}
