/*
 * Receives messages posted by page script and passes each one to both the app config handler and
 * the plugin registry. When a uuid is given, a CompletableDeferred is created and a coroutine in
 * the view model scope awaits it. It then resolves the page's promise with the escaped result, or
 * rejects it with the error message if the coroutine fails or is cancelled.
 */
package com.cylanix.coremodules.webview.bridge

import android.webkit.JavascriptInterface

import androidx.lifecycle.viewModelScope

import com.cylanix.coremodules.webview.CoreWebViewModel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal class WebMessageBridge(private val viewModel: CoreWebViewModel) {

    @JavascriptInterface
    fun onMessage(topic: String, method: String, payload: String?, uuid: String?) {
        // An unchecked cast, so a different BridgeUseCase implementation throws ClassCastException
        // here.
        val bridge = viewModel.bridgeUseCase as BridgeUseCase
        // onMessage returns at once, and the reply is sent later from the launched coroutine.
        viewModel.viewModelScope.run {
            // Without a uuid there is no deferred and no coroutine, so handlers receive null and
            // the page gets no answer.
            val callback = uuid?.let { CompletableDeferred<String>() }
            val escapedUuid = uuid?.let { BridgeUseCase.escapeForJs(it) }
            callback?.let {
                launch {
                    // Waits until a handler completes the deferred; if none does, this waits until
                    // the scope is cancelled.
                    val result = it.await()
                    bridge.webView.executeJavascript(
                        "coreWebView.private.resolvePromise(" +
                                "\"$escapedUuid\", true, \"${BridgeUseCase.escapeForJs(result)}\")"
                    )
                }.invokeOnCompletion { throwable ->
                    throwable?.let {
                        // Runs only on failure, including completeExceptionally on the deferred
                        // and cancellation of the view model scope.
                        bridge.webView.executeJavascript(
                            "coreWebView.private.resolvePromise(" +
                                    "\"$escapedUuid\", false, \"${BridgeUseCase.escapeForJs(it.message.orEmpty())}\")"
                        )
                    }
                }
            }
            // Topics declared in the app config hand the pending result to the app's handler,
            // all other topics hand it to the plugins
            if (bridge.configStore.config?.capabilities?.any { it.topic == topic } == true) {
                bridge.configStore.config?.onMessage?.invoke(bridge.webView, topic, method, payload, callback)
                // Plugins still see the message but get no callback, so they cannot answer it.
                bridge.pluginRegistry.dispatch(bridge.webView, topic, method, payload, null)
            } else {
                // The app handler is still called, but without a callback, so only the plugins can
                // answer.
                bridge.configStore.config?.onMessage?.invoke(bridge.webView, topic, method, payload, null)
                bridge.pluginRegistry.dispatch(bridge.webView, topic, method, payload, callback)
            }
        }
    }
}
