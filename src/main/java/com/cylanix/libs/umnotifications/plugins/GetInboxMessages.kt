/*
 * Fetches one page of inbox items and resolves the promise with a JSON array string, with each
 * element built by plugin.inboxMessageToJson in list order; any exception cancels the promise.
 */
package com.cylanix.libs.umnotifications.plugins

import java.util.concurrent.CancellationException
import app.notifications.InboxItem
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.json.JSONObject

suspend fun getInboxMessages(
    plugin: UmNotificationsPlugin2,
    payload: String?,
    promise: CompletableDeferred<String>?
) {
    try {
        // Expect payload JSON like: {"offset": 0, "limit": 20} but allow missing fields
        val offset = if (payload.isNullOrBlank()) 0 else {
            val json = UmNotificationsPlugin2.parseJsonOrNull(payload) as? JSONObject
            json?.optInt("offset", 0) ?: 0
        }
        val limit = if (payload.isNullOrBlank()) 10 else {
            val json = UmNotificationsPlugin2.parseJsonOrNull(payload) as? JSONObject
            json?.optInt("limit", 10) ?: 10
        }

        val result = plugin.umNotifications.getInboxItems(offset, limit)
        val inboxList = result.await() as List<InboxItem>
        val jsonArray = JSONArray()
        inboxList.forEach {
            jsonArray.put(plugin.inboxMessageToJson(it))
        }

        promise?.complete(jsonArray.toString())
    } catch (ex: Exception) { promise?.cancel(CancellationException(ex.message)) }
}
