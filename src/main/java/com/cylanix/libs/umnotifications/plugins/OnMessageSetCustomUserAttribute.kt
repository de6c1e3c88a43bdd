package com.cylanix.libs.umnotifications.plugins

import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException

suspend fun UmNotificationsPlugin.onMessageSetCustomUserAttribute(payload: String?, promise: CompletableDeferred<Any?>?) {
    try {
        // The key comes from extractKey while the value is read inline; both must be present or
        // the promise is cancelled before any call.
        val key = extractKey(payload)
        var extractedVal: String? = null
        if (!payload.isNullOrBlank()) {
            val obj = ThirdPartySdkAdapter.parseJsonOrNull(payload)
            // A present value counts even when empty, since optString does not return null.
            if (obj is JSONObject && obj.has("value")) { extractedVal = obj.optString("value") }
        }
        if (key == null || extractedVal == null) {
            promise?.cancel(CancellationException("key and value are required"))
            return
        }
        val job = umNotifications.setCustomUserAttribute(key, extractedVal)
        job.await()
        promise?.complete("")
    } catch (e: Exception) {
        promise?.cancel(CancellationException(e.message))
    }
}
