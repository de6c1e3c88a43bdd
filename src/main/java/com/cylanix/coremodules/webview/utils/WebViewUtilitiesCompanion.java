package com.cylanix.coremodules.webview.utils;

/**
 * Companion of [WebViewUtilities].
 */
public final class WebViewUtilitiesCompanion {
}
