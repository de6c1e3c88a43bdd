package com.cylanix.coremodules.webview;

/**
 * Different display options for the Shared WebView Component.
 */
public abstract class WebViewMode {
}
