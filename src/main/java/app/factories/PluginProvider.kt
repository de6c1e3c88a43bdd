/*
 * Builds web view plugin wiring from a ScopedProvider and an AccountMessageHandler whose get()
 * must yield a WebViewPluginExtended in every case. Id 0 gives WebPluginHost, 1 gives
 * CookieDependencies, and any other id, negatives included, gives WebViewSetup.
 */
package app.factories

import app.webview.WebPluginHost
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import app.cookies2.CookieDependencies
import app.cookies2.CookieSynchronizer
import app.inject.Provider
import inject.ScopedProvider
import app.holder2.TokenRegistry
import app.webview.config.WebViewSetup
import webview.CoreWebViewConfigStore

public class PluginProvider : Provider<Any?> {
    private val switchId: Int
    private val configStoreProvider: ScopedProvider
    private val registryProvider: AccountMessageHandler

    public constructor( tokenRegistry: TokenRegistry, configStoreProvider: ScopedProvider, registryProvider: AccountMessageHandler, switchId: Int) {
        this.configStoreProvider = configStoreProvider
        this.registryProvider = registryProvider
        this.switchId = switchId
    }

    /**
     * Takes the two providers in the opposite order from the primary constructor and fixes the id
     * at 0, so it always builds WebPluginHost; neither constructor keeps tokenRegistry.
     */
    public constructor( tokenRegistry: TokenRegistry, registryProvider: AccountMessageHandler, configStoreProvider: ScopedProvider) :
            this(tokenRegistry, configStoreProvider, registryProvider, 0)

    override fun get(): Any {
        return when (switchId) {
            0 -> (registryProvider.get() as WebViewPluginExtended).let { registry -> WebPluginHost(
                pluginRegistry = registry,
                configStore = configStoreProvider.get() as CoreWebViewConfigStore
            ) }
            // Here configStoreProvider must yield a CookieSynchronizer rather than a config store,
            // or the cast throws.
            1 -> CookieDependencies(
                cookieUseCase = configStoreProvider.get() as CookieSynchronizer,
                pluginRegistry = registryProvider.get() as WebViewPluginExtended
            )
            else -> WebViewSetup(
                configStore = configStoreProvider.get() as CoreWebViewConfigStore,
                pluginRegistry = registryProvider.get() as WebViewPluginExtended
            )
        }
    }
}
