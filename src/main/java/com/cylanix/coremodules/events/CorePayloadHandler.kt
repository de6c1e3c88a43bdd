/*
 * Handles core-events messages from the web view. The JSON payload becomes a map, EventBuilder
 * fills an event from it, and the plugin's logEvent callback receives the result.
 */
package com.cylanix.coremodules.events

import android.util.Log
import com.cylanix.coremodules.webview.CoreWebViewApi
import app.payment2.buildConfig
import kotlinx.coroutines.CompletableDeferred
import messaging.MessageHandler

class CorePayloadHandler(
    private val plugin: CorePlugin,
) : MessageHandler {
    override fun invoke(
        webView: CoreWebViewApi,
        url: String,
        message: String,
        payload: String?,
        response: CompletableDeferred<String>?,
    ) {
        if (payload == null) return
        try {
            val eventConfig = CorePlugin.parseJson(payload)
            val event = buildConfig(EventBuilder(eventConfig, plugin))
            plugin.logEvent.invoke(event)
        } catch (e: Exception) {
            // Parse and cast failures are logged with the raw payload, and that message is
            // dropped.
            Log.e(
                plugin.tag,
                "Failed to parse payload: $payload",
                e,
            )
        }
    }
}
