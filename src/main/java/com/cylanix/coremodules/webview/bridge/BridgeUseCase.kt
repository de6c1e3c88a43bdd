/*
 * Holds the plugin registry, config store and webview that the message bridge routes through, and
 * reads the bridge scripts from assets once, at construction.
 */
package com.cylanix.coremodules.webview.bridge

import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.AssetReader
import webview.CoreWebViewConfigStore

internal class BridgeUseCase(
    internal val pluginRegistry: WebViewPluginExtended,
    internal val configStore: CoreWebViewConfigStore,
    internal val webView: CoreWebViewApi,
    assetReader: AssetReader,
) : BridgeInterface {
    // The Android bridge script is spliced into the core script at its placeholder
    val bridgeScript = assetReader.readAsset("coreWebView.js").replace(
        "//{{replace me}}",
        assetReader.readAsset("androidBridge.js")
    )
    /**
     * Read eagerly, like bridgeScript, so both strings are ready before any page loads them.
     */
    val polyfillScript = assetReader.readAsset("screenOrientationPolyfill.js")

    companion object {
        // Backslashes are doubled first so the escapes added by later replacements are not doubled
        // again; for example, a"b becomes a\"b, safe inside either quote style.
        fun escapeForJs(value: String): String = value
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
    }
}
