package app.factories

import app.config2.FooterParser
import app.inject.Provider
import app.inject.ScopedProvider
import app.ioc.CoreIoCFactory
import javax.inject.Provider as BaseProvider
import app.webview.links.ExternalUrlOpener
import com.cylanix.coremodules.webview.WebViewExtras
import com.cylanix.coremodules.webview.plugins.CoreConfigPlugin
import com.cylanix.coremodules.webview.plugins.ExternalBrowserPlugin
import kotlinx.coroutines.CoroutineScope

class PluginFactory(
    module: FooterParser,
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
