/*
 * Plugin that answers two bridge topics for the web view: resolving the current app configuration
 * and fetching the installation id. It registers both capabilities as its bridge handlers and
 * routes every call to a PluginInvoker of kind 0, which reads this plugin's IoC container and
 * coroutine scope.
 */
package com.cylanix.coremodules.webview.plugins

import messaging.MessageHandler
import com.cylanix.coremodules.webview.WebViewExtras
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

class CoreConfigPlugin(
    val coreIoC: CoreIoC,
    val jsonCreator: WebViewExtras,
    val coroutineScope: CoroutineScope,
) : WebViewPlugin {

    // Capabilities
    val resolveCapability = lazy { Capability(0, "corePlugins:cylanix/core-webview/config", setOf("resolve")) }
    val installationCapability = lazy { Capability(0, "corePlugins:cylanix/core-webview/installation", setOf("installation")) }
    /**
     * Reading each value here initializes both lazy capabilities as soon as the plugin is
     * constructed.
     */
    private val capabilities = setOf(resolveCapability.value, installationCapability.value)

    override val id: String = "cylanix/core-webview/config"

    val handler: MessageHandler = PluginInvoker(this, 0)

    override fun getResponseMapper(): MessageHandler = handler

    override val bridgeHandlers: Set<Capability> = capabilities
}
