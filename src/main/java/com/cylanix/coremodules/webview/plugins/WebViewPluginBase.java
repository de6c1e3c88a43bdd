package com.cylanix.coremodules.webview.plugins;

/**
 * Basic implementation of [WebViewPlugin].
 * This interface allows for the injecting of JavaScript and Kotlin behaviors into the CoreModules componet, [CoreEmbeddedWebView]
 */
public interface WebViewPluginBase {
    void registerPlugin(WebViewPlugin plugin);
}
