/*
 * Sets the WhatsApp-subscription flag by sending the "whatsapp_subscription" user attribute
 * through UmNotifications.sendUserAttribute. It follows the same local-deferred pattern as the
 * addressable handler.
 */
package com.cylanix.libs.umnotifications.plugins

import com.cylanix.libs.umnotifications.UmNotifications
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageSetWhatsappSubscription(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        var subscribed: Boolean? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            if (parsed is JSONObject && parsed.has("whatsappSubscription")) {
                // Presence of the field is what counts; a value that optBoolean cannot read as a
                // boolean becomes false.
                subscribed = parsed.optBoolean("whatsappSubscription", false)
            }
        }
        if (subscribed == null) { promise?.cancel(CancellationException("whatsappSubscription is required")); return }
        val job = CompletableDeferred<Any>()
        val context = UmNotifications.instance.context
        // A missing context is turned into a failed deferred rather than a thrown exception, so
        // the await below raises it into the catch.
        if (context == null) {
            job.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setWhatsappSubscription."))
        } else {
            UmNotifications.sendUserAttribute(job, context, "whatsapp_subscription", subscribed)
        }
        // The promise is resolved only after sendUserAttribute settles the deferred.
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
