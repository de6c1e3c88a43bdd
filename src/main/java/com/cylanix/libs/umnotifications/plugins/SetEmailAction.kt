package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class SetEmailAction(
    private val plugin: UmNotificationsPlugin2,
    private val payload: String?,
    private val promise: CompletableDeferred<String>?
) {
    suspend fun run() {
        try {
            var email: String? = null
            if (!payload.isNullOrBlank()) {
                // Anything parseJsonOrNull returns that is not a JSONObject leaves email null and
                // ends in the "email is required" cancellation.
                val json = UmNotificationsPlugin2.parseJsonOrNull(payload) as? JSONObject
                if (json != null && json.has("email")) {
                    email = json.optString("email")
                }
            }

            // Only a missing key gives null, so {"email":""} is passed on as an empty string.
            if (email == null) {
                promise?.cancel(CancellationException("email is required"))
                return
            }

            plugin.umNotifications.setEmail(email).await()

            promise?.complete("")
        } catch (exception: Exception) {
            promise?.cancel(CancellationException(exception.message))
        }
    }
}
