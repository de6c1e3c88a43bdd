package com.cylanix.coremodules.webview;

/**
 * Defaults for the WebView Module's Components and Utilities.
 */
public final class WebViewDefaults {
}
