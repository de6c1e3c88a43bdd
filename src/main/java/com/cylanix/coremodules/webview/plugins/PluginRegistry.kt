/*
 * Maps each topic to a TopicEntry holding one owning plugin and any number of subscribers, and
 * routes each bridge message through it. Registration rejects a duplicate plugin id or an already
 * owned topic, then claims the plugin's capability topics, subscribes it to its tags and lists it.
 * Dispatch calls the owner's handler with the caller's promise, then each subscriber's handler
 * with a null promise. defaultRegistry starts empty, so plugins must be registered before dispatch
 * can reach them.
 */
package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred
import java.util.Collections

class PluginRegistry internal constructor(
    internalPlugins: Set<WebViewPlugin>,
) : WebViewPluginExtended {
    companion object {
        /**
         * The registry that every CoreWebView dispatches to; plugins join it at start.
         */
        @JvmField
        val defaultRegistry: PluginRegistry = PluginRegistry(emptySet())
    }

    private val plugins: MutableList<WebViewPlugin> = Collections.synchronizedList(mutableListOf())
    val topicEntries: MutableMap<String, TopicEntry> = Collections.synchronizedMap(mutableMapOf())

    init {
        internalPlugins.forEach {
            registerPlugin(it)
        }
    }

    override fun registerPlugin(plugin: WebViewPlugin) {
        // A duplicate id throws before any topic is claimed.
        synchronized(plugins) {
            plugins.forEach {
                if (it.id == plugin.id) throw IllegalArgumentException(
                    "Attempted to add a plugin with an id which was already added."
                )
            }
        }

        // All topics are checked first, so a conflict with another plugin's topic throws before
        // this plugin claims any of them.
        plugin.bridgeHandlers?.forEach {
            if (topicEntries[it.topic]?.plugin != null) {
                throw IllegalArgumentException(
                    "Attempted to add a plugin with a capability for a topic which was already covered."
                )
            }
        }

        plugin.bridgeHandlers?.forEach {
            topicEntries.getOrDefault(it.topic, TopicEntry()).let { topic ->
                if (topic.plugin != null) {
                    throw IllegalArgumentException(
                        "Attempted to add a plugin with a capability for a topic which was already covered."
                    )
                }
                topic.plugin = plugin
                topicEntries[it.topic] = topic
            }
        }

        // Tags take no uniqueness check, so many plugins can subscribe to one topic, and the entry
        // is created if nothing owns it yet.
        plugin.tags?.forEach {
            topicEntries.getOrDefault(it, TopicEntry()).let { topic ->
                topic.subscribers.add(plugin)
                topicEntries[it] = topic
            }
        }
        // The plugin is listed only after every check passes, so a failed registration leaves it
        // out of getPlugins.
        plugins.add(plugin)
    }

    /**
     * Returns a copy, so callers can iterate without holding the list's lock.
     */
    override fun getPlugins(): List<WebViewPlugin> = plugins.toList()

    override fun dispatch(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        data: String?,
        promise: CompletableDeferred<String>?
    ) {
        val topicEntry = topicEntries[topic]
        val sendHandler = topicEntry?.plugin?.getResponseMapper()
        if (sendHandler != null) {
            sendHandler.invoke(webView, topic, method, data, promise)
        } else {
            promise?.reject("Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise")
        }
        // Subscribers run after the owner on the same thread and get a null promise, so they
        // cannot settle the caller's promise.
        topicEntry?.subscribers?.mapNotNull { it.getResponseMapper() }?.forEach {
            it.invoke(webView, topic, method, data, null)
        }
    }
}
