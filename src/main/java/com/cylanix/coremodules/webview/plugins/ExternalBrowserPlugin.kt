/*
 * Declares a web view plugin that advertises a single "open-external" capability and answers
 * responses through a PluginInvoker built with this plugin. Every other hook (filters,
 * interceptor, script function, cookies, callbacks, tags) is null or empty.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewExtras
import ioc.CoreIoC
import app.webview.links.ExternalUrlOpener
import messaging.MessageHandler

class ExternalBrowserPlugin(
    val coreIoC: CoreIoC,
    val jsonCreator: WebViewExtras,
    val externalBrowserUseCase: ExternalUrlOpener,
) : WebViewPlugin {

    /**
     * Built once, and always forced during construction because urlPatterns reads its value.
     */
    val browserIntentLazy = lazy {
        Capability(1, "open-external", setOf("post"))
    }

    override val id = "cylanix/core-webview/external-browser"
    override val name: String? = null
    override val dependencies = emptyList<WebViewPlugin>()
    override val cookies: Map<String, String?>? = null
    override val callbacks: List<WebViewCallback>? = null
    override fun getRequestFilters(): List<String>? = null
    /**
     * This is a function, so it reads scriptHandler when called. Called after construction, it
     * returns the invoker created below.
     */
    override fun getResponseMapper(): MessageHandler? = scriptHandler
    override val tags: Set<String>? = null
    override fun getInterceptor():
        ((
            CoreWebViewApi,
            String,
        ) -> Unit)? = null

    /**
     * Returns the same one-element set on every read.
     */
    override val bridgeHandlers: Set<Capability>
        get() = urlPatterns

    override val scriptFunction:
        ((
            webView: CoreWebViewApi,
            url: String,
        ) -> Unit)? = null

    private val urlPatterns: Set<Capability> =
        setOf(
            browserIntentLazy.value,
        )

    private val scriptHandler = PluginInvoker(this, 1)
}
