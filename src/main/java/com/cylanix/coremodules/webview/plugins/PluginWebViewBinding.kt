/*
 * Pairs a plugin registry with the web view it belongs to, without logic.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi

class PluginWebViewBinding(
    val pluginRegistry: WebViewPluginExtended,
    val coreWebView: CoreWebViewApi,
)
