/*
 * Marks one inbox item as clicked, then reports back through the optional promise: it completes it
 * with an empty string on success, or cancels it with the error message.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class MarkInboxItemAsClicked(
    private val plugin: UmNotificationsPlugin2,
    private val payload: String?,
    private val promise: CompletableDeferred<String>?
) {
    suspend fun run() {
        try {
            val itemId = plugin.extractId(payload)

            // A null id from extractId stops here, and the inbox is never called.
            if (itemId == null) {
                promise?.cancel(CancellationException("id is required"))
                return
            }

            plugin.umNotifications.markInboxItemAsClicked(itemId).await()

            promise?.complete("")
        } catch (exception: Exception) {
            promise?.cancel(CancellationException(exception.message))
        }
    }
}
