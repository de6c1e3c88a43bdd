package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountprove.usecase.ProveAuthenticationUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import kotlinx.coroutines.CoroutineScope

class AccountProvePlugin(
    val proveUseCase: ProveAuthenticationUseCase,
    val externalUrlPresenter: ExternalUrlPresenter,
) : WebViewPlugin {
    /**
     * All authentication work launched by AuthTokenMessageHandler runs on this scope.
     */
    val coroutineScope = CoroutineScope(Vd.d_2.h)

    override val id: String = "cylanix/account-prove/prove"

    override val urlPatterns = listOf("(https|http):\\/\\/(.*\\.)*prove\\.com.*")
    override val externalUrlHandler = ExternalUrlHandler(this)
    /**
     * AuthTokenMessageHandler only acts on calls matching this capability.
     */
    val pluginInfo = Capability(1, "prove", setOf("auth"))
    override val supportedMethods = setOf(pluginInfo)
    override val messageHandler = AuthTokenMessageHandler(this)

    override val onPageLoaded: ((CoreWebViewApi, String) -> Unit)? = null
    override val trustedDomains: Set<String>? = null
    override val injectedScript: String? = null
    override val dependencies: List<String>? = null
    override val cookies: Map<String, String>? = null
    override val userScripts: List<String> = emptyList()
}
