package com.cylanix.coremodules.webview.plugins;

import com.cylanix.coremodules.webview.CoreWebViewApi;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Based plugin ([WebViewPluginBase])
 * This interface allows for the injecting of JavaScript and Kotlin behaviors into the CoreModules componet, [CoreEmbeddedWebView]
 */
public interface WebViewPluginExtended extends WebViewPluginBase {
    List<WebViewPlugin> getPlugins();

    void dispatch(CoreWebViewApi webView, String topic, String method, String data, CompletableDeferred<String> promise);
}
