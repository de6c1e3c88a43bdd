/*
 * Marks one inbox item as read, using the id taken from the payload, and resolves the promise with
 * an empty string once the call completes.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

suspend fun markInboxItemAsRead(
    plugin: UmNotificationsPlugin2,
    payload: String?,
    promise: CompletableDeferred<String>?
) {
    try {
        val id = plugin.extractId(payload)

        // A missing id cancels the promise without calling umNotifications.
        if (id == null) {
            promise?.cancel(CancellationException("id is required"))
            return
        }

        plugin.umNotifications.markInboxItemAsRead(id).await()
        promise?.complete("")
    } catch (ex: Exception) { promise?.cancel(CancellationException(ex.message)) }
}
