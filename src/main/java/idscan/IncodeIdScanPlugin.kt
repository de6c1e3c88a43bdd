package idscan

import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import messaging.MessageHandler
import selrelia.TmxHandler

/**
 * The identity-scan plugin: the page's incode-idscan message starts the Incode flow with the
 * page's token and API URL, through [incodeFlow].
 */
class IncodeIdScanPlugin(val incodeFlow: IncodeFlowDependencies) : WebViewPlugin {
    override val id: String = "cylanix/account-verification/incode-idscan"

    override val bridgeHandlers: Set<Capability> = setOf(Capability(1, "incode-idscan", setOf("start")))

    private val messageHandler: MessageHandler = TmxHandler(this, 1)

    override fun getResponseMapper(): MessageHandler = messageHandler
}
