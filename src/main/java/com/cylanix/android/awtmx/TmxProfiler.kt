package com.cylanix.android.awtmx

import app.push2.ResponseCallback
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import kotlinx.coroutines.CompletableDeferred
import messaging.MessageHandler
import selrelia.TmxHandler

/**
 * The device-profiling plugin: the page's tmx-profile message hands its sessionId to [host], and
 * every promise waiting in [helper] is answered when that profiling ends.
 */
class TmxProfiler(
    val host: AWTmx,
    val responseHandler: ResponseCallback,
) : WebViewPlugin {
    /** The page's promises waiting on the profiling that is under way. */
    val helper: MutableList<CompletableDeferred<String>> = mutableListOf()

    override val id: String = "cylanix/account-tmx/tmx"

    override val bridgeHandlers: Set<Capability> = setOf(Capability(1, "tmx-profile", setOf("profile")))

    private val messageHandler: MessageHandler = TmxHandler(this, 0)

    override fun getResponseMapper(): MessageHandler = messageHandler

    init {
        host.corePlugin = this
    }

    /**
     * Every waiting promise is answered with the same success flag, then the list is cleared so a
     * later completion cannot answer them again.
     */
    fun complete(result: TMXProfilingHandle.Result) {
        val success = result.status == TMXStatusCode.TMX_OK
        for (continuation in helper) {
            continuation.complete("{ \"success\": $success }")
        }
        helper.clear()
        if (success) {
            responseHandler.onResponse(result.status.ordinal, result.sessionID)
        } else {
            responseHandler.onError(result.status.ordinal, result.sessionID, null)
        }
    }
}
