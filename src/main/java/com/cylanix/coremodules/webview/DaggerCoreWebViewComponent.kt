package com.cylanix.coremodules.webview

import android.content.Context
import android.webkit.WebSettings
import app.config3.ConfigProvider
import app.config5.ConfigResolver
import app.cookies2.CookieDependencies
import app.cookies2.CookieStore
import app.cookies2.CookieSynchronizer
import app.cookies2.DateProvider
import app.ioc.CoreIoCFactory
import app.webview.config.WebViewSetup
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
import com.cylanix.coremodules.webview.urlblocking.UrlBlockingUseCase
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
        val viewModel = CoreWebViewModel(
            urlParser = UrlParser(CoreConfigHolder { configResolver.buildConfig() }),
            cookieCombiner = CookieDependencies(cookieSynchronizer, pluginRegistry),
            authUseCase = AuthUseCase(cookieSynchronizer, configResolver, configStore),
            userAgentUseCase = UserAgentConfig(
                WebSettings.getDefaultUserAgent(context),
                CoreIoCFactory.coreIoC().resolve(ConfigProvider::class.java),
            ),
            iwaPropertiesUseCase = IwaPropertiesUseCase(),
            coreWebViewConfigStore = configStore,
            pluginCallbacks = PluginWebViewBinding(pluginRegistry, coreWebView),
            cookiesUseCase = cookieSynchronizer,
            bridgeUseCase = bridgeUseCase,
        )
        val regexHelper = RegexHelper()
        val externalUrlOpener = ExternalUrlOpener()
        val messageBridge = WebMessageBridge(viewModel)
        val orientationBridge = OrientationBridge(WebViewEventListener.instance)
        view.viewModel = viewModel
        view.fileDownloadUseCase = UrlPresenterAdapter(ContextHolder(context))
        view.webViewClient = CoreWebViewClient(
            DefaultWebViewClientHandler(
                viewModel = viewModel,
                urlBlockingUseCase = UrlBlockingUseCase(
                    configStore, regexHelper, pluginRegistry, coreWebView, context.applicationContext, externalUrlOpener,
                ),
                urlAllowListUseCase = DefaultUrlAllowListUseCase(configStore, pluginRegistry, regexHelper),
                bridgeUseCase = bridgeUseCase,
                injectedJavascriptUseCase = WebViewSetup(pluginRegistry, configStore),
                externalBrowserUseCase = externalUrlOpener,
                context = context,
            )
        )
        view.webViewChromeClient = CoreWebChromeClient(
            WebViewEventListener.instance, coreWebView, messageBridge, coreWebView, orientationBridge,
        )
        view.messageBridge = messageBridge
        view.coreWebViewBridge = NativeCapabilitiesBridge(object : WebPluginHostInterface {
            override val pluginRegistry = this@DaggerCoreWebViewComponent.pluginRegistry
            override val configStore = configStore
        })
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
