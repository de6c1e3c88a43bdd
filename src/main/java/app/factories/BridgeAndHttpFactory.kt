package app.factories

import app.http.HttpWrapper
import app.inject.DoubleCheck
import app.inject.Provider
import app.inject.ScopedProvider
import app.inject.SetFactory
import app.ioc.CoreIoCFactory
import com.cylanix.coremodules.webview.WebViewExtras
import com.cylanix.coremodules.webview.bridge.OrientationBridge
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.utils.CoreWebViewActivityProviderApi
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import com.cylanix.libs.prirovo.usecase.HandleMenuActionWalletUseCase

/**
 * The type of source depends on kind, and each branch casts it differently.
 */
class BridgeAndHttpFactory private constructor(
    val source: Any?,
    val kind: Int,
) : Provider<Any?> {

    constructor(
        module: Any?,
        source: ScopedProvider<*>,
        kind: Int,
    ) : this(source, kind)

    /**
     * This form fixes kind 2. WebViewExtras takes no arguments, so the module (a FooterParser) is
     * never read; it is taken as Any, since FooterParser merges library internals and is left out.
     */
    constructor(source: Any) : this(source, 2)

    // kind picks which binding this factory provides
    override fun get(): Any = when (kind) {
        0 -> OrientationBridge(
            activityProvider = (source as AccountMessageHandler).get() as CoreWebViewActivityProviderApi,
        )

        1 -> PluginRegistry(
            internalPlugins = (source as SetFactory<*>).get() as Set<Nothing>,
        )

        2 -> WebViewExtras()

        // source goes through DoubleCheck.lazyOf instead of being resolved with get() here.
        3 -> HttpWrapper(
            okHttpClient = DoubleCheck.lazyOf(source as PXStorageKey) as dagger.Lazy<okhttp3.OkHttpClient>,
        )

        // Kinds 4 and up cast source to ProviderFactory and read only its context.
        4 -> HandleMenuActionWalletUseCase(
            coreIoC = ProviderFactory.coreIoC((source as ProviderFactory).context),
        )

        else -> DeepLinkComponents(
            priroVoObservability = ProviderFactory.priroVoObservability((source as ProviderFactory).context),
            coreIoC = CoreIoCFactory.coreIoC(),
        )
    }
}
