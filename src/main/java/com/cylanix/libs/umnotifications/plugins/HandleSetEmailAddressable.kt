/*
 * Sets whether email is addressable from a JSON payload such as {"emailAddressable": true}. The
 * flag goes to umNotifications, the call is awaited, and the promise completes with an empty
 * string.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal suspend fun UmNotificationsPlugin2.handleSetEmailAddressable(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        val addressable = if (payload.isNullOrBlank()) {
            null
        } else {
            when (val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)) {
                is JSONObject -> if (parsed.has("emailAddressable")) {
                    // If the key is present but holds something other than a boolean or a
                    // "true"/"false" string, it reads as false rather than as missing.
                    parsed.optBoolean("emailAddressable", false)
                } else {
                    null
                }
                else -> null
            }
        }
        if (addressable == null) {
            promise?.cancel(CancellationException("emailAddressable is required"))
            return
        }
        umNotifications.setEmailAddressable(addressable).await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
