package com.cylanix.container.domain

import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPlugin

/**
 * The core web view's own plugins (configuration, external browser, ...), registered once at start
 * in the registry that every CoreWebView dispatches to.
 */
class FoundationPlugins(private val plugins: List<WebViewPlugin>) {

    fun setup() {
        plugins.forEach { PluginRegistry.defaultRegistry.registerPlugin(it) }
    }
}
