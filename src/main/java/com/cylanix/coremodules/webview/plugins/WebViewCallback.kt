package com.cylanix.coremodules.webview.plugins

/**
 * A callback a plugin hands to the web view; no plugin gives any yet (every
 * [WebViewPlugin.callbacks] is null).
 */
interface WebViewCallback
