package capabilities

import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import webview.CoreWebViewConfigStore

/**
 * Where the page's capabilities come from: the plugin registry and the web view's config.
 */
interface WebPluginHostInterface {
    val pluginRegistry: WebViewPluginExtended
    val configStore: CoreWebViewConfigStore
}
