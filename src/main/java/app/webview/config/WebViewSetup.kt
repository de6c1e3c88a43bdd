package app.webview.config

import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import webview.CoreWebViewConfigStore

/**
 * Container for WebView-related dependencies.
 */
class WebViewSetup(
    val pluginRegistry: WebViewPluginExtended,
    val configStore: CoreWebViewConfigStore,
)
