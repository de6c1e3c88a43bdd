package com.cylanix.coremodules.webview.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import factories.PluginFactory
import kotlinx.coroutines.CompletableDeferred
import java.util.Collections
import kotlin.LazyThreadSafetyMode

class CoreWebViewPluginRegistry internal constructor(
    internalPlugins: Set<WebViewPlugin>,
) : WebViewPluginExtended {
    companion object {
        val lazyRegistry = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PluginFactory()
        }.value
        val default: WebViewPluginExtended = lazyRegistry.registryProvider.get()
    }

    val plugins: MutableList<WebViewPlugin> = Collections.synchronizedList(mutableListOf())
    val topicEntries: MutableMap<String, TopicEntry> = Collections.synchronizedMap(mutableMapOf())

    init {
        internalPlugins.forEach {
            registerPlugin(it)
        }
    }

    fun registerPlugin(plugin: WebViewPlugin) {
        synchronized(plugins) {
            plugins.forEach {
                if (it.id == plugin.id) throw IllegalArgumentException(
                    "Attempted to add a plugin with an id which was already added."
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

        plugin.tags?.forEach {
            topicEntries.getOrDefault(it, TopicEntry()).let { topic ->
                topic.subscribers.add(plugin)
                topicEntries[it] = topic
            }
        }
        plugins.add(plugin)
    }

    val pPlugins get() = plugins.toList()

    fun dispatch(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        data: String?,
        promise: CompletableDeferred<String>?
    ) {
        val topicEntry = topicEntries[topic]
        val sendHandler = topicEntry?.plugin?.handler
        if (sendHandler != null) {
            sendHandler.invoke(webView, topic, method, data, promise)
        } else {
            promise?.reject("Unable to resolve a plugin within the CoreWebViewPluginRegistry to handle this promise")
        }
        topicEntry?.subscribers?.mapNotNull { it.handler }?.forEach {
            it.invoke(webView, topic, method, data, null)
        }
    }
}
