package com.cylanix.coremodules.events

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import app.logging4.LogEvent2
import messaging.MessageHandler
import org.json.JSONObject

/**
 * Core Events Plugin
 *
 * This adds plugin support to the Core Events module.
 *
 * This includes:
 * - Metadata so it can be identified.
 * - Response Message Handler that handles messages from the browser.
 */
class CorePlugin(
    val logEvent: (LogEvent2) -> Unit,
): WebViewPlugin {
    val tag: String = this::class.java.name
    override val id = "cylanix/core-events/event"
    override val bridgeHandlers: Set<Capability> = setOf(
        Capability(
            1,
            topic = "core-events",
            methods = setOf(
                "post",
            ),
        ),
    )
    /**
     * Declared last, so tag, id and bridgeHandlers are already set when this is passed in.
     */
    private val responseMapper: MessageHandler = CorePayloadHandler(this)

    override fun getResponseMapper(): MessageHandler = responseMapper

    companion object {
        // Copies only the top-level keys; nested values stay JSONObject or JSONArray. JSON null
        // becomes JSONObject.NULL, so every value is non-null. Invalid JSON throws JSONException.
        internal fun parseJson(jsonString: String): Map<String, Any> =
            buildMap {
                val jsonObject = JSONObject(jsonString)
                val keys = jsonObject.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.get(key)
                    put(key, value)
                }
            }
    }
}
