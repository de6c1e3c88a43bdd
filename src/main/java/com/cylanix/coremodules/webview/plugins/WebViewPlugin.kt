package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import messaging.MessageHandler

/**
 * This interface allows for the injecting of JavaScript and Kotlin behaviors into the CoreModules componet, [CoreEmbeddedWebView]
 */
interface WebViewPlugin {
    /**
     * PxCookiePlugin returns null from most of these getters, so callers must accept null from
     * each one except getId and getRequestFilters. A plugin overrides only what it gives; the rest
     * stay null.
     */
    val id: String

    val name: String? get() = null

    val dependencies: List<Any>? get() = null

    val cookies: Map<String, String?>? get() = null

    val callbacks: List<WebViewCallback>? get() = null

    val tags: Set<String>? get() = null

    val bridgeHandlers: Set<Capability>? get() = null

    val scriptFunction: ((CoreWebViewApi, String) -> Unit)? get() = null

    fun getRequestFilters(): List<String>? = null

    fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = null

    fun getResponseMapper(): MessageHandler? = null

    /** URL patterns this plugin lets the web view load (added to its allow list). */
    val allowedUrls: List<String>? get() = null

    /** Called with the web view, "pageStartedLoading" and the URL when a new page starts. */
    val onPageStartedLoading: ((CoreWebViewApi, String, String) -> Unit)? get() = null

    /** JavaScript evaluated in every page after the bridge script. */
    val injectedJavascript: String? get() = null
}
