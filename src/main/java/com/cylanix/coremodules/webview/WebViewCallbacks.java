package com.cylanix.coremodules.webview;

/**
 * Configuration container for the [CoreEmbeddedWebView] Component.
 */
public interface WebViewCallbacks {
}
