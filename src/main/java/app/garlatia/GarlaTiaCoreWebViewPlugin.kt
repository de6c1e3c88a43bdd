package app.garlatia

import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import messaging.MessageHandler

/**
 * WebView plugin for the core module's Salesforce Chat.
 *
 * @param openChatActionLink Link that opens the chat; it is put on the URL block list
 * @param onUrlBlocked Callback invoked when a URL is blocked
 */
public data class GarlaTiaCoreWebViewPlugin(
    val openChatActionLink: String,
    override val id: String = "cylanix/salesforce-chat",
    override val cookies: Map<String, String> = emptyMap(),
    override val name: String? = null,
    val urlBlockList: List<String>? = listOf(openChatActionLink),
    val onUrlBlocked: ((CoreWebViewApi, String) -> Unit)?,
    override val scriptFunction: ((CoreWebViewApi, String) -> Unit)? = null,
    override val tags: Set<String>? = null,
    override val bridgeHandlers: Set<Capability>? = setOf(
        Capability(
            version = 1,
            topic = "salesforce-native-flow",
            methods = setOf("get")
        )
    ),
    val onMessage: MessageHandler? = null,
) : WebViewPlugin {

    /**
     * Declared in the body, so these fixed values are left out of the data class equals, hashCode,
     * toString and copy.
     */
    override val callbacks: List<WebViewCallback>? = null

    override fun getRequestFilters(): List<String>? = urlBlockList

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = onUrlBlocked

    override fun getResponseMapper(): MessageHandler? = onMessage

    override val dependencies: List<WebViewPlugin> = emptyList()
}
