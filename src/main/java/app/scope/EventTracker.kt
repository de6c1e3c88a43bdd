package app.scope

import app.notifications.InboxItem
import app.push2.ResponseCallback
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The push SDK's tracker callback: it takes the inbox page that the push server answers and
 * completes the deferred that UmNotifications.getInboxItems left in [AppScopes.scope] with its
 * [InboxItem]s; a failed request fails it.
 */
class EventTracker : ResponseCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(status: Int, response: String?) {
        val deferred = AppScopes.scope as CompletableDeferred<Any>? ?: return
        try {
            val items = JSONObject(response ?: "").optJSONArray("items") ?: JSONArray()
            deferred.complete((0 until items.length()).map { toInboxItem(items.getJSONObject(it)) })
        } catch (e: JSONException) {
            deferred.completeExceptionally(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(status: Int, response: String?, error: Throwable?) {
        (AppScopes.scope as CompletableDeferred<Any>?)
            ?.completeExceptionally(IllegalStateException("Inbox request failed ($status): $response"))
    }

    private fun toInboxItem(json: JSONObject): InboxItem {
        val payload = json.optJSONObject("payload") ?: JSONObject()
        return InboxItem(
            id = json.getString("id"),
            title = json.optString("title"),
            message = json.optString("message"),
            imageURL = json.optString("image_url").ifEmpty { null },
            createdAt = json.optLong("created_at"),
            expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else null,
            hasRead = json.optBoolean("read"),
            hasClicked = json.optBoolean("clicked"),
            url = json.optString("url").ifEmpty { null },
            deeplink = json.optString("deeplink").ifEmpty { null },
            payload = payload.keys().asSequence().associateWith<Any, Any> { payload.get(it as String) },
        )
    }
}
