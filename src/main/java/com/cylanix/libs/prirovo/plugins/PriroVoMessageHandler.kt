/*
 * Dispatches bridge calls by method name. The two async methods run in the plugin's scope and
 * settle the promise when the work finishes. The two balance methods read and write one
 * shared-preferences flag. Every failure cancels the promise with a message. A method with no
 * branch here leaves its promise unsettled.
 */
package com.cylanix.libs.prirovo.plugins

import androidx.core.content.edit
import messaging.MessageHandler
import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Preference key that holds the balance-visibility flag for both getShowBalance and
 * setShowBalance.
 */
private const val BALANCES_PREF = "balance-visibility"

class PriroVoMessageHandler(private val priroVoPlugin: PriroVoPlugin) : MessageHandler {
    override fun invoke(
        webView: CoreWebViewApi,
        plugin: String,
        method: String,
        message: String?,
        promise: CompletableDeferred<String>?
    ) {
        when (method) {
            "presentPriroVoAsync" -> {
                // Launches the work so invoke returns at once. The promise settles later, once
                // await finishes.
                priroVoPlugin.scope.launch {
                    try {
                        priroVoPlugin.priroVo
                            .presentPriroVoAsync(webView.getConfig()?.appDomain)
                            .await()
                        promise?.complete("")
                    } catch (e: Exception) {
                        // The caller sees a failure as a cancellation that carries the original
                        // message.
                        promise?.cancel(CancellationException(e.message))
                    }
                }
            }

            "dismissAll" -> {
                priroVoPlugin.scope.launch {
                    try {
                        priroVoPlugin.priroVo.dismissAll().await()
                        promise?.complete("")
                    } catch (e: Exception) {
                        promise?.cancel(CancellationException(e.message))
                    }
                }
            }

            "getShowBalance" -> {
                // The flag defaults to true when it has never been stored.
                val showBalance = priroVoPlugin.priroVo.walletLocalStorage.preferences()
                    .getBoolean(BALANCES_PREF, true)
                // Replies with a JSON string, for example {"showBalance":true}.
                promise?.complete(JSONObject().put("showBalance", showBalance).toString())
            }

            "setShowBalance" -> {
                // The value is null if the message is null, is not valid JSON or has no boolean
                // "showBalance". For example, {"showBalance":false} gives false.
                val showBalance =
                    message?.let { runCatching { JSONObject(it).getBoolean("showBalance") }.getOrNull() }
                showBalance?.let {
                    priroVoPlugin.priroVo.walletLocalStorage.preferences()
                        .edit(commit = true) { putBoolean(BALANCES_PREF, it) }
                    promise?.complete("")
                } ?: run {
                    promise?.cancel(CancellationException("Invalid payload"))
                }
            }
        }
    }
}
