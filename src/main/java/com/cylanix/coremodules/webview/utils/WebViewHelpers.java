package com.cylanix.coremodules.webview.utils;

/**
 * General Utilities used in the CoreWebView Component.
 */
public final class WebViewHelpers {
}
