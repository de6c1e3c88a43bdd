/*
 * Routes a WebView bridge message, given as topic, method and data, to the registered message
 * handlers. Each handler is passed the modal view model and the Android context.
 */
package com.cylanix.core.libs.accountcommon.usecase

import android.content.Context
import bridge.MessageHandler
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import kotlinx.coroutines.Deferred

/**
 * Handles WebView bridge messages.
 */
internal class WebViewBridgeHandler(
    private val modalWebViewUseCase: PresentModalWebViewUseCase,
    private val velbeVo: ModalContentViewModel,
    private val context: Context,
    private val handlers: Map<Capability, MessageHandler>,
    private val fallbackHandler: MessageHandler?
) : (String, String, String?, Deferred<Boolean>) -> Unit {
    /**
     * Every handler whose capability matches the topic and method runs, in map iteration order, so
     * one message can reach several handlers or none.
     */
    override fun invoke(topic: String, method: String, data: String?, imageCache: Deferred<Boolean>) {
        // Match against all keys in the handlers map
        handlers.forEach { (capability, handler) ->
            if (ResponsibleGamingContent.matchesCapability(capability, topic, method)) {
                // The fallback below still runs after any match, so it is not limited to unmatched
                // messages.
                handler.invoke(topic, method, data, velbeVo, context)
            }
        }

        // The fallback handler, if any, receives every message
        fallbackHandler?.invoke(topic, method, data, velbeVo, context)
    }
}
