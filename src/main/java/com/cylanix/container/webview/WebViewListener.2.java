package com.cylanix.container.webview;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface WebViewListener {
}
