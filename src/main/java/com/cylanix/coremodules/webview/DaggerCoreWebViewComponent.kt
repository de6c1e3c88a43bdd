package com.cylanix.coremodules.webview

import android.content.Context
import android.webkit.WebSettings
import app.config3.ConfigProvider
import app.config5.ConfigResolver
import app.cookies2.CookieDependencies
import app.factories.PluginProvider
import app.factories.UrlBlockingFactory
import app.factories.WebViewPresenterProvider
import app.factories.WebViewViewModelFactory
import app.holder2.TokenRegistry
import app.inject.ScopedProvider
import app.cookies2.CookieStore
import app.cookies2.CookieSynchronizer
import app.cookies2.DateProvider
import app.ioc.CoreIoCFactory
import app.webview.links.ExternalUrlOpener
import app.webview.links.UrlPresenterAdapter
import capabilities.WebPluginHostInterface
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeUseCase
import com.cylanix.coremodules.webview.bridge.IntentFactoryApi
import com.cylanix.coremodules.webview.bridge.NativeCapabilitiesBridge
import com.cylanix.coremodules.webview.bridge.OrientationBridge
import com.cylanix.coremodules.webview.bridge.ShareBridge
import com.cylanix.coremodules.webview.bridge.WebMessageBridge
import com.cylanix.coremodules.webview.plugins.PluginWebViewBinding
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.AssetReader
import com.cylanix.coremodules.webview.utils.ContextHolder
import com.cylanix.coremodules.webview.utils.RegexHelper
import com.cylanix.coremodules.webview.utils.WebViewEventListener
import iwaproperties.IwaPropertiesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import links.DefaultUrlAllowListUseCase
import useragent.UserAgentConfig
import webview.CoreWebViewConfigStore

/**
 * The object graph of one [CoreWebView], as Dagger's factory component would build it: everything
 * is made per view, around the app's plugin registry that the view is created with.
 */
class DaggerCoreWebViewComponent private constructor(
    private val context: Context,
    private val coreWebView: CoreWebView,
    private val pluginRegistry: WebViewPluginExtended,
) {

    fun inject(view: CoreWebView) {
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val configStore = CoreWebViewConfigStore()
        val configResolver = ConfigResolver(CoreIoCFactory.coreIoC(), configStore)
        val cookieSynchronizer = CookieSynchronizer(configResolver, CookieStore(), DateProvider())
        val bridgeUseCase = BridgeUseCase(pluginRegistry, configStore, coreWebView, AssetReader(context))
        // The app.factories providers build the parts that they define, from the providers of the
        // values that they take, as the generated component hands them on.
        val module = TokenRegistry(0, coreWebView, context.applicationContext)
        val registryProvider = ScopedProvider<Any?> { pluginRegistry }
        val configStoreProvider = ScopedProvider<Any?> { configStore }
        val viewModel = WebViewViewModelFactory(
            UrlParser(CoreConfigHolder { configResolver.buildConfig() }),
            PluginProvider(module, ScopedProvider<Any?> { cookieSynchronizer }, registryProvider, 1).get() as CookieDependencies,
            AuthUseCase(cookieSynchronizer, configResolver, configStore),
            UserAgentConfig(
                WebSettings.getDefaultUserAgent(context),
                CoreIoCFactory.coreIoC().resolve(ConfigProvider::class.java),
            ),
            IwaPropertiesUseCase(),
            configStore,
            PluginWebViewBinding(pluginRegistry, coreWebView),
            cookieSynchronizer,
            bridgeUseCase,
        ).create(CoreWebViewModel::class.java)
        val regexHelper = RegexHelper()
        val externalUrlOpener = ExternalUrlOpener()
        val messageBridge = WebMessageBridge(viewModel)
        val orientationBridge = OrientationBridge(WebViewEventListener.instance)
        view.viewModel = viewModel
        view.fileDownloadUseCase = UrlPresenterAdapter(ContextHolder(context))
        val regexHelperProvider = ScopedProvider<Any?> { regexHelper }
        val externalBrowserProvider = ScopedProvider<Any?> { externalUrlOpener }
        view.webViewClient = CoreWebViewClient(
            WebViewPresenterProvider(
                module,
                ScopedProvider<Any?> { viewModel },
                UrlBlockingFactory(module, configStoreProvider, regexHelperProvider, registryProvider, externalBrowserProvider),
                ScopedProvider<Any?> { DefaultUrlAllowListUseCase(configStore, pluginRegistry, regexHelper) },
                ScopedProvider<Any?> { bridgeUseCase },
                PluginProvider(module, configStoreProvider, registryProvider, 2),
                externalBrowserProvider,
                ScopedProvider<Any?> { context },
            ).get() as DefaultWebViewClientHandler
        )
        view.webViewChromeClient = UrlBlockingFactory(
            module,
            ScopedProvider<Any?> { WebViewEventListener.instance },
            ScopedProvider<Any?> { coreWebView },
            ScopedProvider<Any?> { messageBridge },
            ScopedProvider<Any?> { coreWebView },
            ScopedProvider<Any?> { orientationBridge },
        ).get() as CoreWebChromeClient
        view.messageBridge = messageBridge
        view.coreWebViewBridge = NativeCapabilitiesBridge(PluginProvider(module, registryProvider, configStoreProvider).get() as WebPluginHostInterface)
        view.shareSheetBridge = ShareBridge(context, IntentFactoryApi())
        view.screenOrientationBridge = orientationBridge
        view.coroutineScope = coroutineScope
        view.bridgeUseCase = bridgeUseCase
    }

    class Factory {
        fun create(context: Context, coreWebView: CoreWebView, pluginRegistry: WebViewPluginExtended) =
            DaggerCoreWebViewComponent(context, coreWebView, pluginRegistry)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
