package com.cylanix.coremodules.webview.bridge;

/**
 * Utilities used to interact with the WebView [GenericMessageBridgeInterface].
 */
public final class BridgeUtils {
}
