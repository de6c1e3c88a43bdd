/*
 * Removes one custom user attribute, using the key taken from the payload, and resolves the
 * promise with an empty string after the removal completes.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

suspend fun removeCustomUserAttribute(
    plugin: UmNotificationsPlugin2,
    payload: String?,
    promise: CompletableDeferred<String>?,
) {
    try {
        val key = plugin.extractKey(payload)
        // Without a key, the removal is never requested and the promise is cancelled instead.
        if (key == null) {
            promise?.cancel(CancellationException("key and value are required"))
            return
        }
        plugin.umNotifications.removeCustomUserAttribute(key).await()
        promise?.complete("")
    } catch (ex: Exception) {
        // Failures are reported to the caller by cancelling the promise
        promise?.cancel(CancellationException(ex.message))
    }
}
