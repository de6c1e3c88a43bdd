/*
 * Adapts a container plugin to the WebView plugin interface by exposing its id, URL allowlist and
 * method handlers. Incoming bridge messages are routed by method name to the plugin's handlers.
 * Intercepted URLs are forwarded back to the plugin and logged. The optional metadata members are
 * left null or empty.
 */
package com.cylanix.container

import app.bridge.ContainerPlugin
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import logging.Logger
import messaging.MessageHandler

public class ContainerWebViewPlugin(
    public val plugin: ContainerPlugin,
    public val logger: Logger,
) : WebViewPlugin {

    override val id: String = plugin.id

    /**
     * A single capability that pairs the container path with a copied set of the plugin's handler
     * names.
     */
    override val bridgeHandlers: Set<Capability> = setOf(
        Capability(
            1,
            plugin.containerPath,
            plugin.handlers.keys.toSet(),
        ),
    )

    private val requestHandler: MessageHandler = { _, topic, method, payload, deferred ->
        logger.debug("Received onMessage - Topic: $topic, Method: $method, Payload: $payload")
        plugin.handlers[method]?.invoke(payload, deferred) ?: logger.e("PluginInstaller", "Method not found: $method")
    }

    override fun getResponseMapper(): MessageHandler = requestHandler

    override val scriptFunction: (CoreWebViewApi, String) -> Unit = { _, url ->
        logger.log(tag = "CoreWebView", message = "URL Loaded - URL: $url")
    }

    /**
     * The plugin handles the URL first, then the block is logged.
     */
    override fun getInterceptor(): (CoreWebViewApi, String) -> Unit = { _, url ->
        plugin.handleUncapturedWebViewRequest(url)
        logger.log(tag = "CoreWebView", message = "URL Blocked - URL: $url")
    }

    public override fun getRequestFilters(): List<String> = plugin.allowedUrls
    public override val callbacks: List<WebViewCallback>? = null

    override val tags: Set<String>?
        get() = null

    override val name: String?
        get() = null

    override val cookies: Map<String, String>?
        get() = null

    override val dependencies: List<String>
        get() = emptyList()

}
