package com.cylanix.libs.prirovo.plugins

import messaging.MessageHandler
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.prirovo.PriroVo
import kotlinx.coroutines.CoroutineScope

class PriroVoPlugin(
    val priroVo: PriroVo,
    val scope: CoroutineScope
) : WebViewPlugin {

    override val id = "cylanix/account-hub/plugin"

    private val plugins = setOf(
        Capability(
            version = 1,
            topic = id,
            methods = methods
        )
    )

    private val messageHandler = PriroVoMessageHandler(this)

    override val bridgeHandlers: Set<Capability> get() = plugins

    override fun getResponseMapper(): MessageHandler = messageHandler

    companion object {
        /**
         * Each name here needs a matching branch in PriroVoMessageHandler.invoke. A name
         * without one is accepted there, but nothing happens and its promise is never settled.
         */
        private val methods = setOf(
            "presentPriroVoAsync",
            "dismissAll",
            "getShowBalance",
            "setShowBalance"
        )
    }
}
