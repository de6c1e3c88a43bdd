/*
 * Sets the user's mobile number from the "mobileNumber" key of a JSON payload and settles the
 * optional promise the same way the other setters do, completing it with an empty string or
 * cancelling it with a message.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class SetMobileNumberAction(
    private val plugin: UmNotificationsPlugin2,
    private val payload: String?,
    private val promise: CompletableDeferred<String>?
) {
    suspend fun run() {
        @Suppress("TooGenericExceptionCaught", "InstanceOfCheckForException")
        try {
            var mobileNumber: String? = null
            if (!payload.isNullOrBlank()) {
                // Parse errors are rewrapped with the raw payload in the message, and the outer
                // catch then passes that text to the promise cancellation.
                try {
                    val json = UmNotificationsPlugin2.parseJsonOrNull(payload) as? JSONObject
                    if (json != null && json.has("mobileNumber")) {
                        mobileNumber = json.optString("mobileNumber")
                    }
                } catch (e: Exception) {
                    throw IllegalArgumentException("Failed to parse mobile number from payload: $payload", e)
                }
            }

            // Reached for a null or blank payload, a JSON value that is not an object, or a
            // missing key.
            if (mobileNumber == null) {
                promise?.cancel(CancellationException("mobileNumber is required"))
                return
            }

            plugin.umNotifications.setMobileNumber(mobileNumber).await()
            promise?.complete("")
        } catch (e: Exception) {
            promise?.cancel(CancellationException(e.message))
        }
    }
}
