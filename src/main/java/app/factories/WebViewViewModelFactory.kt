/*
 * Supplies androidx lifecycle with a CoreWebViewModel built from nine dependencies held by the
 * factory, so every model it creates shares those same instances.
 */
package app.factories

import androidx.lifecycle.ViewModel
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.UrlParser
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.plugins.PluginWebViewBinding
import iwaproperties.IwaPropertiesUseCase as CookieConfig
import app.cookies2.CookieDependencies
import app.cookies2.CookieSynchronizer
import useragent.UserAgentConfig
import webview.CoreWebViewConfigStore

public class WebViewViewModelFactory(
    private val urlProvider: UrlParser,
    private val cookiePlugin: CookieDependencies,
    private val authConfig: AuthUseCase,
    private val sessionStore: UserAgentConfig,
    private val externalBrowser: CookieConfig,
    private val configStore: CoreWebViewConfigStore,
    private val webViewPlugin: PluginWebViewBinding,
    private val cookieUseCase: CookieSynchronizer,
    private val bridgeUseCase: BridgeInterface
) : androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result goes through an unchecked cast, so this factory must
     * only be asked for CoreWebViewModel; the arguments are passed by position, so their order
     * must match the CoreWebViewModel constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CoreWebViewModel(
            urlProvider,
            cookiePlugin,
            authConfig,
            sessionStore,
            externalBrowser,
            configStore,
            webViewPlugin,
            cookieUseCase,
            bridgeUseCase
        ) as T
    }
}
