package com.cylanix.coremodules.webview.plugins

import java.util.Collections

/**
 * A container for maintaining a collection of handlers, one for sending and the rest for receiving.
 * Should only add a single handler for sending. This class doesn't enforce that, or any constraint.
 */
class TopicEntry {
    var plugin: WebViewPlugin? = null
    // This needs to be a synchronized list to ensure proper thread-safe structural changes to it.
    val subscribers: MutableList<WebViewPlugin> = Collections.synchronizedList(mutableListOf())
}
