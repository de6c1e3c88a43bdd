/*
 * Dispatches bridge calls by method name to the plugin's registered handlers, passing the params
 * JSON and promise through; api and protocol are ignored. An unknown method logs an error and
 * cancels the promise with the message.
 */
package com.cylanix.libs.coremodules.regions.plugin

import android.util.Log
import messaging.MessageHandler
import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

class RegionMethodHandler(private val plugin: CoreRegionsWebViewPlugin) : MessageHandler {
    override fun invoke(
        api: CoreWebViewApi,
        protocol: String,
        method: String,
        paramsJson: String?,
        promise: CompletableDeferred<String>?,
    ) {
        // The names here must match the mappedFunctions keys. A missing key makes the safe call do
        // nothing, leaving the promise incomplete.
        when (method) {
            "getRegion" -> plugin.mappedFunctions["getRegion"]?.invoke(paramsJson, promise)
            "presentRegionSelector" -> plugin.mappedFunctions["presentRegionSelector"]?.invoke(
                paramsJson,
                promise,
            )
            else -> {
                Log.e(TAG, "Method not found: $method")
                promise?.let { it.cancel("Method not found: $method") }
            }
        }
    }

    private companion object {
        const val TAG = "CoreRegionsWebViewPlugin"
    }
}
