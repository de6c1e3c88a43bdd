package com.cylanix.coremodules.webview.utils;

/**
 * All possible events that [WebViewStateProvider] watches for.
 */
public interface WebViewEventListener {
}
