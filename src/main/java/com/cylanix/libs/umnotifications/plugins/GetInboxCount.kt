/*
 * Awaits the inbox count from plugin.umNotifications and resolves the promise with its string
 * form; any exception instead cancels the promise with the exception's message.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

suspend fun getInboxCount(plugin: UmNotificationsPlugin2, promise: CompletableDeferred<String>?) {
    try {
        val result = plugin.umNotifications.getInboxCount()
        val count = result.await()

        promise?.complete(count.toString())
    } catch (ex: Exception) { promise?.cancel(CancellationException(ex.message)) }
}
