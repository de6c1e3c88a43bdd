/*
 * Builds one of eight objects per get(), chosen by kind, from an untyped source and one scoped
 * dependency. source is cast differently per branch: to TokenRegistry for kinds 0 and 2, to
 * ScopedProvider for 1, and to ProviderFactory for 4 and above and for negatives, while kind 3
 * ignores it. Kinds 5 and 6 call another factory's get(), so their result depends on that
 * factory's own kind.
 */
package app.factories

import android.content.Context
import android.webkit.WebSettings
import app.config3.ConfigProvider
import app.cookies.CookieDependencies
import app.cookies2.CookieSynchronizer
import app.holder2.TokenRegistry
import app.inject.Provider
import app.inject.ScopedProvider
import app.ioc.CoreIoC
import useragent.UserAgentConfig
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.WebViewExtras
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.plugins.PluginWebViewBinding
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.config.parser.ConfigParser
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase as PriroVoConfigFetcher
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import com.cylanix.libs.prirovo.usecase.HandleMenuActionAccountUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionLinkUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PluginAndUseCaseFactory(
    val source: Any?,
    val dependency: ScopedProvider<*>,
    val kind: Int,
) : Provider<Any?> {

    /**
     * Drops module and forwards a ScopedProvider as source. That suits kind 1, or kind 3, which
     * never reads source. The primary constructor takes a TokenRegistry or ProviderFactory
     * directly.
     */
    constructor(
        module: Any?,
        source: ScopedProvider<*>,
        dependency: ScopedProvider<*>,
        kind: Int,
    ) : this(source, dependency, kind)

    // kind picks which binding this factory provides
    override fun get(): Any =
        when (kind) {
            0 -> PluginWebViewBinding(
                pluginRegistry = (dependency as AccountMessageHandler).get() as WebViewPluginExtended,
                coreWebView = (source as TokenRegistry).coreWebView as CoreWebView,
            )

            1 -> CookieDependencies(
                cookieUseCase = (source as ScopedProvider<*>).get() as CookieSynchronizer,
                jsonCreator = (dependency as AccountMessageHandler).get() as WebViewExtras,
            )

            // The default user agent is read from WebSettings with the registry's context on each
            // get(), not cached.
            2 -> UserAgentConfig(
                settings = dependency.get() as ConfigProvider,
                defaultUserAgent = WebSettings.getDefaultUserAgent((source as TokenRegistry).context as Context),
            )

            3 -> AccountAnalyticsTracker(coreIoC = dependency.get() as CoreIoC)

            4 -> PriroVoContextConfigStore(
                coreIoC = ProviderFactory.coreIoC((source as ProviderFactory).context),
                parser = (dependency as PXStorageKey).get() as ConfigParser,
            )

            // dependency must itself be a PluginAndUseCaseFactory whose get() yields
            // TrackAnalyticsUseCase. That means one built with kind 7 or any kind outside 0 to 6.
            5 -> HandleMenuActionAccountUseCase(
                coreIoC = ProviderFactory.coreIoC((source as ProviderFactory).context),
                trackAnalyticsUseCase = (dependency as PluginAndUseCaseFactory).get() as TrackAnalyticsUseCase,
            )

            // dependency must be a BridgeAndHttpFactory whose kind falls outside 0 to 4, since
            // only its else branch returns DeepLinkComponents. The branch after this gives each
            // new TrackAnalyticsUseCase its own CoroutineScope on Dispatchers.IO.
            6 -> HandleMenuActionLinkUseCase(
                priroVoVelbeVo = ProviderFactory.priroVoVelbeVo((source as ProviderFactory).context),
                openExternallyUseCase = (dependency as BridgeAndHttpFactory).get() as DeepLinkComponents,
            )

            else -> TrackAnalyticsUseCase(
                coreIoC = ProviderFactory.coreIoC((source as ProviderFactory).context),
                getPriroVoConfigUseCase = dependency.get() as PriroVoConfigFetcher,
                coroutineScope = CoroutineScope(Dispatchers.IO),
            )
        }
}
