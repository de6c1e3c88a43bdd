package com.cylanix.libs.umnotifications.plugins

import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter
import com.cylanix.libs.umnotifications.UmNotifications
import core.UmNotificationsSingleton
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin.onMessageSetWhatsappAddressable(payload: String?, promise: CompletableDeferred<Any?>?) {
    try {
        var wa: Boolean? = null
        if (!payload.isNullOrBlank()) {
            val obj = ThirdPartySdkAdapter.parseJsonOrNull(payload)
            if (obj is JSONObject && obj.has("whatsappAddressable")) {
                // A present value that is not a boolean becomes false instead of being rejected;
                // only a missing key or blank payload fails.
                val as_bool = obj.optBoolean("whatsappAddressable", false)
                wa = as_bool
            }
        }
        if (wa == null) { promise?.cancel(CancellationException("whatsappAddressable is required")); return }
        val job = CompletableDeferred<Unit>()
        val context = UmNotificationsSingleton.getInstance().context
        // Without a context the job is failed up front, so the await below throws and the catch
        // cancels the promise with this message.
        if (context == null) {
            job.completeExceptionally(IllegalStateException("UmNotifications not initialized. Please call initialize before setWhatsappAddressable."))
        } else {
            UmNotifications.updateAttribute(job, context, "whatsapp_addressable", wa)
        }
        job.await()
        promise?.complete("")
    }catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
