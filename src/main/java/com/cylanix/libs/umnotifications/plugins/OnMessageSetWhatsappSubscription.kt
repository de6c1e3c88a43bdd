package com.cylanix.libs.umnotifications.plugins

import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter
import com.cylanix.libs.umnotifications.UmNotifications
import core.UmNotificationsSingleton
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin.onMessageSetWhatsappSubscription(payload: String?, promise: CompletableDeferred<Any?>?) {
    try {
        var wa: Boolean? = null
        if (!payload.isNullOrBlank()) {
            val obj = ThirdPartySdkAdapter.parseJsonOrNull(payload)
            if (obj is JSONObject && obj.has("whatsappSubscription")) {
                // Non-boolean values fall back to false; the required check only catches an absent
                // key or a blank payload.
                val as_bool = obj.optBoolean("whatsappSubscription", false)
                wa = as_bool
            }
        }
        if (wa == null) { promise?.cancel(CancellationException("whatsappSubscription is required")); return }
        val job = CompletableDeferred<Unit>()
        val context = UmNotificationsSingleton.getInstance().context
        // A missing context fails the job before awaiting, so the IllegalStateException surfaces
        // through the catch as the cancellation message.
        if (context == null) {
            job.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setWhatsappSubscription."))
        } else {
            UmNotifications.updateAttribute(job, context, "whatsapp_subscription", wa)
        }
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
