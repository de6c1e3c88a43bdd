/*
 * Assembles one DefaultWebViewClientHandler per get() call from seven providers, each read once
 * and cast to the matching handler input; tokenRegistry is accepted but not kept.
 */
package app.factories

import android.content.Context
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.DefaultWebViewClientHandler
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
import app.inject.Provider
import inject.ScopedProvider
import app.webview.links.ExternalUrlOpener
import app.webview.links.UrlAllowListUseCase
import app.holder2.TokenRegistry
import app.webview.config.WebViewSetup

public class WebViewPresenterProvider(tokenRegistry: TokenRegistry, private val viewModelProvider: ScopedProvider, private val urlBlockingProvider: ScopedProvider, private val urlAllowListProvider: ScopedProvider, private val bridgeProvider: ScopedProvider, private val injectedJsProvider: ScopedProvider, private val externalBrowserProvider: AccountMessageHandler, private val contextProvider: ScopedProvider) : Provider<Any?> {
    override fun get(): Any {
        // externalBrowserProvider is an AccountMessageHandler rather than a ScopedProvider, but it
        // too must yield an ExternalUrlOpener, and injectedJsProvider must yield a WebViewSetup;
        // any other value makes the cast throw.
        return DefaultWebViewClientHandler(
            viewModel = viewModelProvider.get() as CoreWebViewModel,
            urlBlockingUseCase = urlBlockingProvider.get() as UrlBlockingUseCase,
            urlAllowListUseCase = urlAllowListProvider.get() as UrlAllowListUseCase,
            bridgeUseCase = bridgeProvider.get() as BridgeInterface,
            injectedJavascriptUseCase = injectedJsProvider.get() as WebViewSetup,
            externalBrowserUseCase = externalBrowserProvider.get() as ExternalUrlOpener,
            context = contextProvider.get() as Context
        )
    }
}
