package com.cylanix.coremodules.webview.plugins

import bridge.MessageHandler
import com.cylanix.coremodules.webview.WebViewExtras
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

class CoreConfigPlugin(
    val coreIoC: CoreIoC,
    val jsonCreator: WebViewExtras,
    val coroutineScope: CoroutineScope,
) : WebViewPlugin {

    // Capabilities
    val resolveCapability = lazy { Capability("corePlugins:cylanix/core-webview/config", 0, setOf("resolve")) }
    val installationCapability = lazy { Capability("corePlugins:cylanix/core-webview/installation", 0, setOf("installation")) }
    private val capabilities = setOf(resolveCapability.value, installationCapability.value)

    override val id: String = "cylanix/core-webview/config"

    override val handler: MessageHandler = PluginInvoker(this, 0)

    override val bridgeHandlers: Set<Capability> = capabilities
}
