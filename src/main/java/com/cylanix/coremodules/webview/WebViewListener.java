package com.cylanix.coremodules.webview;

/**
 * Listens for Changes to the WebView Component Classes Local Variables.
 */
public interface WebViewListener  {
}
