/*
 * Handles a WhatsApp-number message by reading "whatsappNumber" from the JSON payload and awaiting
 * umNotifications.setWhatsappNumber. The promise is then completed with an empty string or
 * cancelled with the failure message.
 */
package com.cylanix.libs.umnotifications.plugins

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageSetWhatsappNumber(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        var whatsappNumber: String? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            if (parsed is JSONObject && parsed.has("whatsappNumber")) { whatsappNumber = parsed.optString("whatsappNumber") }
        }
        // The number is passed on exactly as read, with no format check here.
        if (whatsappNumber == null) { promise?.cancel(CancellationException("whatsappNumber is required")); return }
        val job = umNotifications.setWhatsappNumber(whatsappNumber)
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
