/*
 * Handles bridge messages that ask to open a URL in a modal. It checks the topic, method and
 * params against the plugin's capabilities, parses the JSON params, and launches the plugin's
 * openInModal on the plugin's scope. resp completes with the trimmed URL once the launch is
 * scheduled, before any modal appears, and every rejection or parse error cancels resp instead.
 */
package com.cylanix.core.libs.velbevo.openmodally

import com.cylanix.coremodules.webview.CoreWebViewApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import messaging.MessageHandler
import org.json.JSONObject
import pluginsupport.supportsMethod

class OpenModallyMessageHandler(private val plugin: OpenModallyPlugin) : MessageHandler {
    override fun invoke(
        view: CoreWebViewApi,
        topic: String,
        method: String,
        params: String?,
        resp: CompletableDeferred<String>?
    ) {
        // Unsupported topic or method, or missing params, cancels resp and returns.
        if (!supportsMethod(topic, method, plugin.bridgeHandlers)) {
            resp?.cancel(CancellationException("Unsupported topic or method"))
            return
        }
        if (params.isNullOrEmpty()) {
            resp?.cancel(CancellationException("Params are required"))
            return
        }

        runCatching {
            val payload = JSONObject(params)
            // A missing or whitespace-only url trims to empty and is rejected below.
            val url = payload.optString("url").trim()
            val title = payload.optString("title")
            // An absent key gives false, so a modal is not nested unless the payload asks for it.
            val nested = if (payload.has("nested")) payload.optBoolean("nested", false) else false

            if (url.isNotEmpty()) {
                plugin.scope.launch {
                    plugin.openInModal(title, nested, url, view.config?.appDomain)
                }
                // This completes before openInModal runs, so a failure while showing the modal is
                // never reported through resp.
                resp?.complete(url)
            } else {
                resp?.cancel(
                    CancellationException("URL is required")
                )
            }
        }.onFailure { throwable ->
            resp?.cancel(
                CancellationException(throwable.toString()).apply {
                    // initCause keeps the original exception reachable from the cancellation, for
                    // example a JSONException from malformed params.
                    initCause(throwable)
                }
            )
        }
    }
}
