package app.holder2

import kotlinx.coroutines.CompletableDeferred

/**
 * One holder in several roles, picked by [kind]. For a user-attribute update (kind 22) [first] is
 * the deferred that the server's answer completes and [second] the attribute's key. As the web
 * view module, [first] is the core web view and [second] the context.
 */
class TokenRegistry(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {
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
}
