/*
 * Forwards WebView events to its handler, which it casts to DefaultWebViewClientHandler. URL loads
 * go to handleUrl, and ignored views have their loads cancelled. At page start it runs the bridge,
 * polyfill, plugin and config scripts, then calls handler.onPageStarted, which clears lastError
 * when the URL changes. A page finish is reported only at full progress with no lastError, so a
 * recorded main-frame error suppresses the finished callback for that page.
 */
package com.cylanix.coremodules.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylanix.coremodules.webview.bridge.BridgeUseCase

/**
 * A WebViewClient that hands the WebView events on to its [DefaultWebViewClientHandler].
 */
class CoreWebViewClient(val handler: WebViewListener) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!view.shouldIgnore()) {
            // handleUrl returns true when the URL is blocked, deep-linked or sent outside the
            // allow list, and true cancels the WebView load.
            return (handler as DefaultWebViewClientHandler).handleUrl(request?.url?.toString().orEmpty())
        }
        // Returning true cancels the load for views where shouldIgnore holds.
        return true
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (!view.shouldIgnore()) {
            return (handler as DefaultWebViewClientHandler).handleUrl(url.orEmpty())
        }
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val handler = handler as DefaultWebViewClientHandler
        val bridgeInterface = handler.bridgeUseCase
        if (!view.shouldIgnore()) {
            val bridge = bridgeInterface as BridgeUseCase
            view?.evaluateJavascript(bridge.bridgeScript, null)
            view?.evaluateJavascript(bridge.polyfillScript, null)
            if (view != null) {
                // Order of evaluation is each plugin's script, then the config's script; null
                // scripts are dropped.
                val scripts = buildList<String?> {
                    addAll(handler.injectedJavascriptUseCase.pluginRegistry.getPlugins().map { it.injectedJavascript })
                    add(handler.injectedJavascriptUseCase.configStore.config?.injectedJavascript)
                }.filterNotNull()
                scripts.forEach { view.evaluateJavascript(it, null) }
            }
            handler.onPageStarted(url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val handler = handler as DefaultWebViewClientHandler
        if (!view.shouldIgnore()) {
            val progress = view?.progress
            // Progress is null when view is null, so nothing is reported; below 100 the finish is
            // also skipped.
            if (progress == 100) {
                if (handler.lastError == null) {
                    handler.onPageFinished(url)
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, this runs without the shouldIgnore check.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        (handler as DefaultWebViewClientHandler).onHistoryUpdated(view)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This overload reports every error, without the main-frame and duplicate filtering or
        // setting lastError.
        val handler = handler as DefaultWebViewClientHandler
        handler.onWebViewError(errorCode, description)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (request != null && error != null) {
            val isForMainFrame = request.isForMainFrame
            val handler = handler as DefaultWebViewClientHandler
            // only a new main frame error is reported
            val newError = error.takeUnless {
                // With lastError code -2, a second -2 is dropped, while a main-frame -6 is
                // reported and replaces lastError.
                it.errorCode == handler.lastError?.errorCode
            }?.takeIf { isForMainFrame }
            if (newError != null) {
                handler.lastError = newError
                // A blank description is passed on as null.
                val description = error.description.toString().takeUnless { it.isBlank() }
                handler.onWebViewError(error.errorCode, description)
            }
        }
    }
}
