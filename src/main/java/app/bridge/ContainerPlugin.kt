package app.bridge

import kotlinx.coroutines.CompletableDeferred

/**
 * A unified-module plugin: the page calls it through [com.cylanix.container.ContainerWebViewPlugin]
 * on topic [containerPath], one handler per method name. Each handler gets the payload and the
 * promise to settle (null when the page does not wait).
 */
interface ContainerPlugin {
    val id: String

    val containerPath: String

    val events: List<Any?>? get() = null

    val handlers: Map<String, (String?, CompletableDeferred<String>?) -> Unit>

    val permissions: List<NativePermission>? get() = null

    /**
     * URLs the web view hands to [handleUncapturedWebViewRequest] instead of loading them.
     */
    val allowedUrls: List<String> get() = emptyList()

    fun handleUncapturedWebViewRequest(url: String) {}
}
