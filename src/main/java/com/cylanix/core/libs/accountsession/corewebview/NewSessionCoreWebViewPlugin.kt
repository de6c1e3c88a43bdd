/*
 * Receives the page's new-session bridge message. bridgeHandlers exposes the single capability
 * held in WebViewPluginHolder.accountSessionPlugin. navigationInterceptor launches
 * handleNewSession on coroutineScope and settles the page's promise at once with an empty string,
 * without waiting for that work. This plugin declares no request filters and no interceptor.
 */
package com.cylanix.core.libs.accountsession.corewebview

import app.navigation.WebViewPluginHolder
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkersUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.Capability
import com.cylanix.coremodules.webview.plugins.WebViewCallback
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.MessageHandler

class NewSessionCoreWebViewPlugin internal constructor(
    internal val coroutineScope: CoroutineScope,
    internal val coreWebViewSessionCache: SessionEventEmitter,
    internal val setDeviceMarkerUseCase: DeviceMarkersUseCase,
) : WebViewPlugin {

    /**
     * Read once, when the plugin is constructed. The cast throws ClassCastException if the
     * holder's value is not a Capability.
     */
    private val pluginSet = setOf<Capability>(
        WebViewPluginHolder.accountSessionPlugin.value as Capability
    )

    /**
     * Null filters and a null interceptor mean this plugin only reacts to bridge messages, never
     * to URL loads.
     */
    override fun getRequestFilters(): List<String>? = null

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit)? = null

    override val bridgeHandlers: Set<Capability> get() = pluginSet

    override fun getResponseMapper(): MessageHandler = navigationInterceptor

    override val cookies: Map<String, String>? = null

    override val name: String? = null

    override val scriptFunction: ((api: CoreWebViewApi?, js: String?) -> Unit)? = null

    override val id: String = "cylanix/account-session/session/new"

    override val tags: Set<String>? = null

    override val callbacks: List<WebViewCallback>? = null

    override val dependencies: List<String> = listOf()

    // The page's new session (and its device marker) goes to the session emitter, even when the
    // payload holds none.
    private val navigationInterceptor: MessageHandler = { _, _, _, payload, promise ->
        coroutineScope.launch { handleNewSession(payload) }
        promise?.complete("")
    }
}
