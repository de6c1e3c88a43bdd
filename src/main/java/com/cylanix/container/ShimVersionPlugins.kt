package com.cylanix.container

import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPlugin

/**
 * Web view plugins that the modules give directly as [WebViewPlugin]s (no unified-module wrapper).
 */
class ShimVersionPlugins(private val plugins: List<WebViewPlugin>) {

    fun registerPlugins() {
        plugins.forEach { PluginRegistry.defaultRegistry.registerPlugin(it) }
    }
}
