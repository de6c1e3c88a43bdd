package app.holder2

import app.push2.ConnectionManager
import app.push2.ResponseCallback
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONException
import org.json.JSONObject

/**
 * One holder in several roles, picked by [kind]. For a user-attribute update (kind 22) [first] is
 * the deferred that the server's answer completes and [second] the attribute's key. As the web
 * view module, [first] is the core web view and [second] the context.
 */
class TokenRegistry(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ResponseCallback {
    val deferred: Any?
        get() = first

    val key: Any?
        get() = second

    val coreWebView: Any?
        get() = first

    val context: Any?
        get() = second

    /**
     * Fails the pending update, so whoever awaits the deferred learns that the server refused it.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyFailure() {
        (deferred as CompletableDeferred<Any>).completeExceptionally(
            IllegalStateException("Failed to update user attribute $key"),
        )
    }

    /**
     * The push server's answer to a user-attribute update: a JSON reply completes the deferred,
     * an error fails it. Either way the manager moves on to its next queued update.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(status: Int, response: String?) {
        try {
            JSONObject(response ?: "")
            (deferred as CompletableDeferred<Any>).complete(Unit)
        } catch (e: JSONException) {
            notifyFailure()
        }
        releaseUpdate()
    }

    override fun onError(status: Int, response: String?, error: Throwable?) {
        notifyFailure()
        releaseUpdate()
    }

    private fun releaseUpdate() {
        val manager = ConnectionManager.getInstance()
        manager.processing = false
        manager.processNextUpdate()
    }
}
