package app.webview

import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import webview.CoreWebViewConfigStore

/**
 * Keeps a plugin registry and its config store together; neither can be replaced after
 * construction.
 */
internal class WebPluginHost(
    val pluginRegistry: WebViewPluginExtended,
    val configStore: CoreWebViewConfigStore
)
