/*
 * Routes WebView bridge messages to one of three plugins, chosen by the integer kind given at
 * construction. Kind 0 treats the owner as an AccountSessionCoreWebViewPlugin, kind 1 as a
 * NewSessionCoreWebViewPlugin, and any other value as a PermitRefreshCoreWebViewPlugin, so the
 * owner must match its kind or the cast throws ClassCastException. Kinds 0 and 1 launch their work
 * in the plugin's coroutineScope, so invoke returns before that work ends. The permit branch
 * checks the payload at once and either completes the promise with an error or passes the flag to
 * refreshPermit.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent.matchesCapability
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import app.navigation.WebViewPluginHolder
import org.json.JSONObject

class MessageHandler(val owner: WebViewPlugin, val kind: Int) :
    (CoreWebViewApi, String, String, String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        payload: String?,
        promise: CompletableDeferred<String>?,
    ) {
        when (this.kind) {
            0 -> {
                val plugin = owner as AccountSessionCoreWebViewPlugin
                // Only handle messages from internal WebView navigation with post method
                if (topic == "internal-navigation" && method == "post") {
                    plugin.coroutineScope.launch { handleAccountSessionMessage(payload, plugin, webView) }
                }
            }
            // This branch checks the capability held in WebViewPluginHolder, not one on this
            // plugin, and that value must be a Capability or the cast throws.
            1 -> {
                val plugin = owner as NewSessionCoreWebViewPlugin
                // Determine whether the message matches the capability
                if (matchesCapability(
                        WebViewPluginHolder.accountSessionPlugin.value as Capability,
                        topic,
                        method,
                    )
                ) {
                    plugin.coroutineScope.launch { plugin.handleNewSession(payload) }
                }
            }
            else -> {
                val plugin = owner as PermitRefreshCoreWebViewPlugin
                // Determine whether the message corresponds to this plugin's capability
                if (!matchesCapability(plugin.permitPlugin, topic, method)) return

                // runCatching turns malformed JSON, a missing key or a non-boolean value into
                // null, and a null payload also gives null. For example, {"fullRefresh":true}
                // gives true, while "{}" throws JSONException and gives null.
                val fullRefresh = runCatching {
                    payload?.let(::JSONObject)?.getBoolean("fullRefresh")
                }.getOrNull()

                // Logging comes before validation, so invalid payloads are also recorded, with
                // forceRefresh set to null.
                AccountUmObservability.log(
                    useCase = AccountUseCases.refreshPermit,
                    context = mapOf(
                        "forceRefresh" to fullRefresh,
                    ),
                )

                if (fullRefresh == null) {
                    // When promise is null, the error is dropped and the message is silently
                    // ignored.
                    promise?.complete(
                        plugin.buildErrorResponse(
                            JSONObject().apply {
                                put("message", "Invalid JSON payload for topic: $topic and method: $method")
                            },
                            -1,
                        ),
                    )
                    return
                }
                // Only a parsed flag reaches here, so refreshPermit always gets a non-null
                // Boolean.
                plugin.refreshPermit(webView, promise, fullRefresh)
            }
        }
    }
}

/** The page's internal-navigation post: its action (join, login, logout) runs [OnMessageAction]. */
internal suspend fun handleAccountSessionMessage(
    payload: String?,
    plugin: AccountSessionCoreWebViewPlugin,
    webView: CoreWebViewApi,
) = OnMessageAction(payload.orEmpty(), plugin, webView).run()
