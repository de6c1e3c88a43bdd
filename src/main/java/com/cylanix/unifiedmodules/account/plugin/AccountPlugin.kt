/*
 * Exposes account actions to a WebView container under a fixed path by mapping each bridge name to
 * a PluginFunction that holds this plugin and a numeric action index. The plugin holds the
 * repository, scope, Gson and sender those functions use. Requests the WebView does not capture go
 * to the external launcher.
 */
package com.cylanix.unifiedmodules.account.plugin

import app.bridge.ContainerPlugin
import app.bridge.JsonEventSender
import app.link.ExternalUrlLauncher
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * AccountPlugin implements a WebView plugin for querying a user's profile &
 * session.
 */
class AccountPlugin(
    val account: AccountRepository,
    val scope: CoroutineScope,
    val gson: Gson,
    val getHandler: JsonEventSender,
    val externalUrlLauncher: ExternalUrlLauncher,
    val urlBlockList: ArrayList<String>,
) : ContainerPlugin {
    companion object {}

    /**
     * Must stay equal to containerPath.
     */
    override val id: String get() = "cylanix/fnv-container/account"

    override fun handleUncapturedWebViewRequest(url: String) {
        externalUrlLauncher.openUrl(url)
    }

    /**
     * Returns the same urlBlockList instance passed in, so changes to that list show here.
     */
    override val allowedUrls get() = urlBlockList

    override val containerPath: String
        get() = "cylanix/fnv-container/account"

    /**
     * The numbers are not in name order (keepAlive is 8). PluginFunction treats every index above
     * 8 as clearSession.
     */
    val mappedFunctions: Map<String, PluginFunction> = mapOf(
        "getUser" to PluginFunction(this, 0),
        "keepAlive" to PluginFunction(this, 8),
        "getSession" to PluginFunction(this, 1),
        "launchSignup" to PluginFunction(this, 2),
        "launchLogin" to PluginFunction(this, 3),
        "acceptTerms" to PluginFunction(this, 4),
        "setupMFA" to PluginFunction(this, 5),
        "getAuthenticationStatus" to PluginFunction(this, 6),
        "verifyUser" to PluginFunction(this, 7),
        "clearSession" to PluginFunction(this, 9)
    )

    override val handlers: Map<String, PluginFunction> get() = mappedFunctions
}
