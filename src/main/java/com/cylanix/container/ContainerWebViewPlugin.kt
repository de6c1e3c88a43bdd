package com.cylanix.container

import app.bridge.ContainerPlugin
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import logging.Logger
import request.RequestHandler
import selrelia.TmxHandler

public class ContainerWebViewPlugin(
    public val plugin: ContainerPlugin,
    public val logger: Logger,
) : WebViewPlugin {

    override val id: String = plugin.id

    /**
     * A single capability combines the plugin's event classes with a copy of its function names,
     * taken once at construction.
     */
    override val webViewRules: Set<Capability> = setOf(
        Capability(
            1,
            plugin.eventClasses,
            plugin.functions.keys.toSet(),
        ),
    )

    override val requestHandler: RequestHandler = TmxHandler(this, 2)

    override val urlLoadedHandler: (CoreWebViewApi, String) -> Unit = { _, url ->
        logger.log(tag = "CoreWebView", message = "URL Loaded - URL: $url")
    }

    /**
     * The URL is passed to the plugin first and only then logged.
     */
    override val urlBlockedHandler: (CoreWebViewApi, String) -> Unit = { _, url ->
        plugin.handleUncapturedWebViewRequest(url)
        logger.log(tag = "CoreWebView", message = "URL Blocked - URL: $url")
    }

    public override val filters: List<String> = plugin.allowedUrls
    public override val extraScripts: List<Script>? = null

    /**
     * No extra rules, user agent or cookies, and no extra filters beyond the plugin's allowed
     * URLs.
     */
    override val extraRules: Set<Capability>?
        get() = null

    override val customUserAgent: String?
        get() = null

    override val cookies: Map<String, String>?
        get() = null

    override val extraFilters: List<String>
        get() = emptyList()

}
