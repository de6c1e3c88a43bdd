package com.cylanix.coremodules.webview.bridge;

/**
 * Expected Behavior of all Generic Message Bridge JavaScript interface methods.
 * Implementing this interface adds a gateway that allows sandboxed JavaScript properties of the WebView.
 * This Bridge allows for the exchange of data between the Native SDK and the WebView.
 *
 * For internal usage.
 */
public interface BridgeInterface {
}
