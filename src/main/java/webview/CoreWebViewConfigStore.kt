package webview

/**
 * Holds the config that a CoreWebView currently applies, for the parts of its graph that read it
 * (bridges, URL rules, cookies).
 */
class CoreWebViewConfigStore {
    var coreWebViewConfig: WebViewConfig? = null

    val config: WebViewConfig? get() = coreWebViewConfig

    fun get(): WebViewConfig? = coreWebViewConfig
}
