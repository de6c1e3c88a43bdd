/*
 * Asks umNotifications to open the inbox, waits for the result, then resolves the promise with an
 * empty string; any exception cancels the promise instead.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

suspend fun openInbox(plugin: UmNotificationsPlugin2, promise: CompletableDeferred<String>?) {
    try {
        val result = plugin.umNotifications.openInbox()
        result.await()

        promise?.complete("")
    } catch (ex: Exception) { promise?.cancel(CancellationException(ex.message)) }
}
