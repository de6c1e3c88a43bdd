package com.cylanix.coremodules.webview.plugins;

/**
 * Based plugin ([WebViewPluginBase])
 * This interface allows for the injecting of JavaScript and Kotlin behaviors into the CoreModules componet, [CoreEmbeddedWebView]
 */
public interface WebViewPluginExtended extends WebViewPluginBase {
}
