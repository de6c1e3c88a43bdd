/*
 * Declares a WebView plugin that handles Prove-related traffic in two ways. URLs that match
 * urlPatterns go to ExternalUrlHandler, which opens them outside the WebView. Bridge messages go
 * to AuthTokenMessageHandler, which authenticates through proveUseCase. Both handlers read this
 * plugin's public fields, so those fields are their shared state.
 */
package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountprove.usecase.ProveAuthenticationUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import messaging.MessageHandler

class AccountProvePlugin(
    val proveUseCase: ProveAuthenticationUseCase,
    val externalUrlPresenter: ExternalUrlPresenter,
) : WebViewPlugin {
    /**
     * Bridge work is launched here on the IO dispatcher, so authenticate runs off the caller's
     * thread.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    override val id: String = "cylanix/account-prove/prove"

    val urlPatterns = listOf("(https|http):\\/\\/(.*\\.)*prove\\.com.*")
    override fun getRequestFilters(): List<String> = urlPatterns
    override fun getInterceptor(): (CoreWebViewApi, String) -> Unit = ExternalUrlHandler(this)
    val pluginInfo = Capability(1, "prove", setOf("auth"))
    override val bridgeHandlers = setOf(pluginInfo)
    /**
     * Created once per plugin instance, so getResponseMapper returns the same handler on every
     * call.
     */
    private val messageHandler = AuthTokenMessageHandler(this)
    override fun getResponseMapper(): MessageHandler = messageHandler

    override val scriptFunction: ((CoreWebViewApi, String) -> Unit)? = null
    override val tags: Set<String>? = null
    override val name: String? = null
    override val dependencies: List<String>? = null
    override val cookies: Map<String, String>? = null
    override val callbacks: List<WebViewCallback> = emptyList()
}
