/*
 * Runs the notification permission request for a plugin call on the main thread, then settles the
 * optional promise: an empty string once the request step returns, or a cancellation carrying the
 * message if it throws.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnMessageDispatch(
    private val plugin: UmNotificationsPlugin2,
    private val promise: CompletableDeferred<String>?
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.Main) {
                RequestNotificationsPermission(plugin).run()
            }
            promise?.complete("")
        } catch (exception: Exception) {
            promise?.cancel(CancellationException(exception.message))
        }
    }
}
