/*
 * Sets the WhatsApp-addressable flag by sending the "whatsapp_addressable" user attribute through
 * UmNotifications.sendUserAttribute. It uses a local deferred so that success and failure both
 * surface at a single await.
 */
package com.cylanix.libs.umnotifications.plugins

import com.cylanix.libs.umnotifications.UmNotifications
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin2.onMessageSetWhatsappAddressable(payload: String?, promise: CompletableDeferred<String>?) {
    try {
        var addressable: Boolean? = null
        if (!payload.isNullOrBlank()) {
            val parsed = UmNotificationsPlugin2.parseJsonOrNull(payload)
            if (parsed is JSONObject && parsed.has("whatsappAddressable")) {
                // The field only has to be present; a value that optBoolean cannot read as a
                // boolean falls back to false rather than being rejected.
                addressable = parsed.optBoolean("whatsappAddressable", false)
            }
        }
        if (addressable == null) { promise?.cancel(CancellationException("whatsappAddressable is required")); return }
        // sendUserAttribute receives this deferred and is expected to settle it, since the await
        // below has no timeout.
        val job = CompletableDeferred<Any>()
        val context = UmNotifications.instance.context
        // With no context, the deferred fails at once, so the await throws and the catch cancels
        // the promise with the initialization message.
        if (context == null) {
            job.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setWhatsappAddressable."))
        } else {
            UmNotifications.sendUserAttribute(job, context, "whatsapp_addressable", addressable)
        }
        job.await()
        promise?.complete("")
    }catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
