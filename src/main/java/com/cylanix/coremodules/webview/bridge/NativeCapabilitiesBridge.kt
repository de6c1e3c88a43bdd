/*
 * Tells page script which native capabilities exist, merging the bridge handlers of every
 * registered plugin with the capabilities from the app config into one JSON-style array string.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface

import capabilities.WebPluginHostInterface

internal class NativeCapabilitiesBridge(private val capabilitiesUseCase: WebPluginHostInterface) {

    @JavascriptInterface
    fun getNativeCapabilities(): String {
        return (capabilitiesUseCase.pluginRegistry.getPlugins()
            .flatMap { it.bridgeHandlers ?: emptyList() } +
                (capabilitiesUseCase.configStore.config?.capabilities ?: emptySet()))
            .also { combined ->
                combined.groupBy { it.topic }
                    .apply {
                        if (isNotEmpty()) {
                            // Throws IllegalArgumentException as soon as two entries share a
                            // topic, whether both come from plugins or one comes from the config.
                            entries.forEach { (_, capabilities) ->
                                require(capabilities.count() <= 1) {
                                    "[CoreWebView] Attempted to add a capability with the same topic but it was already added."
                                }
                            }
                        }
                    }
            }
            .map {
                // List.toString yields a JSON array, so version 1, topic "t" and methods [a, b]
                // give { "version": 1, "topic": "t", "methods": ["a", "b"] }.
                val methods = it.methods.map { method -> "\"$method\"" }.toString()
                "{ ${"\"version\": ${it.version}, "}" +
                        "${"\"topic\": \"${it.topic}\", "}" +
                        "\"methods\": $methods }"
            }.toString()
    }
}
