/*
 * Builds a UrlBlockingUseCase for kind 0 or a CoreWebChromeClient for any other kind. kind is not
 * a parameter: the public constructor that is called sets it. Those two constructors take five and
 * six arguments, so the argument count decides the branch. The four providers are reused by
 * position, so in the chrome-client branch they yield types unrelated to their names, such as
 * regexHelperProvider giving a WebMessageBridge.
 */
package app.factories

import android.content.Context
import app.holder2.TokenRegistry
import app.inject.Provider
import app.inject.ScopedProvider
import app.webview.links.ExternalUrlOpener
import webview.CoreWebViewConfigStore
import com.cylanix.coremodules.webview.CoreWebChromeClient
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewVisibility
import com.cylanix.coremodules.webview.bridge.OrientationBridge
import com.cylanix.coremodules.webview.bridge.WebMessageBridge
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
import com.cylanix.coremodules.webview.utils.RegexHelper
import com.cylanix.coremodules.webview.utils.WebViewEventListener

class UrlBlockingFactory private constructor(
    val kind: Int,
    val contextSource: Any?,
    val coreWebViewConfigStoreProvider: ScopedProvider<*>,
    val regexHelperProvider: ScopedProvider<*>,
    val pluginRegistryProvider: ScopedProvider<*>,
    val externalBrowserProvider: ScopedProvider<*>,
) : Provider<Any?> {

    /**
     * Sets kind 0 and keeps the TokenRegistry as contextSource. The last two arguments are typed
     * AccountMessageHandler because that branch casts them back and calls get() on them.
     */
    constructor(
        module: TokenRegistry,
        coreWebViewConfigStoreProvider: ScopedProvider<*>,
        regexHelperProvider: ScopedProvider<*>,
        pluginRegistryProvider: AccountMessageHandler,
        externalBrowserProvider: AccountMessageHandler,
    ) : this(0, module, coreWebViewConfigStoreProvider, regexHelperProvider, pluginRegistryProvider, externalBrowserProvider)

    /**
     * Sets kind 1. module is dropped and the AccountMessageHandler becomes contextSource, which
     * the chrome-client branch casts and calls get() on.
     */
    constructor(
        module: TokenRegistry,
        contextSource: AccountMessageHandler,
        coreWebViewConfigStoreProvider: ScopedProvider<*>,
        regexHelperProvider: ScopedProvider<*>,
        pluginRegistryProvider: ScopedProvider<*>,
        externalBrowserProvider: ScopedProvider<*>,
    ) : this(1, contextSource, coreWebViewConfigStoreProvider, regexHelperProvider, pluginRegistryProvider, externalBrowserProvider)

    // kind picks which binding this factory provides
    override fun get(): Any =
        when (kind) {
            0 -> {
                // The registry is cast once and supplies both the web view and the context to the
                // use case.
                val tokenRegistry = contextSource as TokenRegistry
                // Each call builds a new use case and resolves all four providers again.
                UrlBlockingUseCase(
                    coreWebViewConfigStore = coreWebViewConfigStoreProvider.get() as CoreWebViewConfigStore,
                    regexHelper = regexHelperProvider.get() as RegexHelper,
                    pluginRegistry = (pluginRegistryProvider as AccountMessageHandler).get() as WebViewPluginExtended,
                    externalBrowserUseCase = (externalBrowserProvider as AccountMessageHandler).get() as ExternalUrlOpener,
                    webView = tokenRegistry.coreWebView as CoreWebView,
                    appContext = tokenRegistry.context as Context,
                )
            }

            else -> CoreWebChromeClient(
                coreWebViewActivityProvider = (contextSource as AccountMessageHandler).get() as WebViewEventListener,
                webViewVisibilityHandler = coreWebViewConfigStoreProvider.get() as WebViewVisibility,
                messageBridge = regexHelperProvider.get() as WebMessageBridge,
                coreWebView = pluginRegistryProvider.get() as CoreWebViewApi,
                screenOrientationBridge = externalBrowserProvider.get() as OrientationBridge,
            )
        }
}
