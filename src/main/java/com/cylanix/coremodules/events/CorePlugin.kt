package com.cylanix.coremodules.events

import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import eventcontract.Event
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
    val logEvent: (Event) -> Unit,
): WebViewPlugin {
    val tag: String = this::class.java.name
    override val id = "cylanix/core-events/event"
    override val methods: Set<Capability> = setOf(
        Capability(
            1,
            endpoint = "core-events",
            methods = setOf(
                "post",
            ),
        ),
    )
    /**
     * Declared last, so tag, id and methods are already set when this is passed in.
     */
    override val responseMapper: MessageHandler = CorePayloadHandler(this)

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
