package app.factories

import app.inject.Provider
import app.inject.ScopedProvider
import app.ioc.CoreIoCFactory
import javax.inject.Provider as BaseProvider
import app.webview.links.ExternalUrlOpener
import com.cylanix.coremodules.webview.WebViewExtras
import com.cylanix.coremodules.webview.plugins.CoreConfigPlugin
import com.cylanix.coremodules.webview.plugins.ExternalBrowserPlugin
import kotlinx.coroutines.CoroutineScope

/**
 * The module (a FooterParser, as for [BridgeAndHttpFactory]) is never read; it is taken as Any,
 * since FooterParser merges library internals and is left out.
 */
class PluginFactory(
    module: Any?,
    jsonCreatorProvider: ScopedProvider<*>,
    val scopeProvider: ScopedProvider<*>,
    val kind: Int,
) : Provider<Any?> {

    /**
     * The constructor argument is stored as BaseProvider, so ScopedProvider must be assignable to
     * it.
     */
    val jsonCreatorProvider: BaseProvider<*> = jsonCreatorProvider

    // kind picks which plugin this factory provides
    override fun get(): Any = when (kind) {
        // scopeProvider yields a CoroutineScope for kind 0 but an ExternalUrlOpener for other
        // kinds. Both kinds take CoreIoC from CoreIoCFactory on each get().
        0 -> CoreConfigPlugin(
            jsonCreator = jsonCreatorProvider.get() as WebViewExtras,
            coroutineScope = scopeProvider.get() as CoroutineScope,
            coreIoC = CoreIoCFactory.coreIoC(),
        )

        else -> ExternalBrowserPlugin(
            jsonCreator = jsonCreatorProvider.get() as WebViewExtras,
            externalBrowserUseCase = scopeProvider.get() as ExternalUrlOpener,
            coreIoC = CoreIoCFactory.coreIoC(),
        )
    }
}
