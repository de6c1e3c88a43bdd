/*
 * Implements WebPluginHostInterface by exposing the plugin registry and config store passed to its
 * constructor.
 */
package app.webview

import capabilities.WebPluginHostInterface
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import webview.CoreWebViewConfigStore

internal class WebPluginHost(
    override val pluginRegistry: WebViewPluginExtended,
    override val configStore: CoreWebViewConfigStore
) : WebPluginHostInterface
