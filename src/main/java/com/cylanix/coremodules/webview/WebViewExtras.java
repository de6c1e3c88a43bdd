package com.cylanix.coremodules.webview;

/**
 * Extensions for the [CoreEmbeddedWebView].
 */
public final class WebViewExtras {
}
