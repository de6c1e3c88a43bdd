package app.garlatia

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.appstoreaccountabilityact.presentation.SupportChatContent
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
    override val injectedJavascript: String? = null,
    override val urlBlockList: List<String>? = listOf(openChatActionLink),
    override val onUrlBlocked: SupportChatContent?,
    override val onUrlLoaded: (suspend (String) -> Unit)? = null,
    override val subscribedTopics: Set<String>? = null,
    override val capabilities: Set<Capability>? = setOf(
        Capability(
            id = "salesforce-native-flow",
            allowedMethods = setOf("get")
        )
    ),
    override val onMessage: MessageHandler? = null,
) : WebViewPlugin {

    /**
     * Declared in the body, so these fixed values are left out of the data class equals, hashCode,
     * toString and copy.
     */
    override val requestFilters: List<Regex>? = null

    override val dependencies: List<WebViewPlugin> = emptyList()
}
