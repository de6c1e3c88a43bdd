/*
 * Returns either a CoreWebViewModel made through WebViewViewModelFactory for kind 0, or a
 * BiometricsSessionUseCase for any other kind, from nine stored scoped providers. The imports
 * alias types: CookieDependencies here means iwaproperties.IwaPropertiesUseCase, and
 * CookieCombinerUseCase means app.cookies2.CookieDependencies, so read the casts through those
 * aliases. Nothing is cached, so each get() resolves all nine providers again.
 */
package app.factories

import iwaproperties.IwaPropertiesUseCase as CookieDependencies
import app.cookies2.CookieDependencies as CookieCombinerUseCase
import app.cookies2.CookieSynchronizer
import date.DateFormatter
import app.inject.Provider
import app.inject.ScopedProvider
import app.ioc.CoreIoC
import app.network2.NetworkClientHolder
import useragent.UserAgentConfig
import webview.CoreWebViewConfigStore
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkerLookup
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToAcceptTermsUseCase
import com.cylanix.core.libs.accountsession.usecase.UserNeedsToVerifyUseCase
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.UrlParser
import com.cylanix.coremodules.webview.auth.AuthUseCase
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.plugins.PluginWebViewBinding

/**
 * module is dropped. Both branches read the providers in declaration order but cast them to
 * different types, so the property names fit only kind 0. For kind 1, urlParser must yield a
 * NetworkClientHolder, cookieCombinerUseCase a DateFormatter, and so on down to bridgeUseCase
 * yielding a FitForPlayPresenter.
 */
class ScreenViewModelFactory(
    module: Any?,
    val urlParser: ScopedProvider<*>,
    val cookieCombinerUseCase: ScopedProvider<*>,
    val authUseCase: ScopedProvider<*>,
    val userAgentUseCase: ScopedProvider<*>,
    val iwaPropertiesUseCase: ScopedProvider<*>,
    val coreWebViewConfigStore: ScopedProvider<*>,
    val pluginCallbacks: ScopedProvider<*>,
    val cookieUseCase: ScopedProvider<*>,
    val bridgeUseCase: ScopedProvider<*>,
    val kind: Int,
) : Provider<Any?> {

    // kind picks which binding this factory provides; the providers are reused by position
    override fun get(): Any? =
        when (kind) {
            // A new WebViewViewModelFactory is built on every call and used once through
            // create(CoreWebViewModel::class.java). Its parameter names differ from what is
            // passed; for instance, sessionStore receives the UserAgentConfig and externalBrowser
            // the IwaPropertiesUseCase.
            0 -> WebViewViewModelFactory(
                urlProvider = urlParser.get() as UrlParser,
                cookiePlugin = cookieCombinerUseCase.get() as CookieCombinerUseCase,
                authConfig = authUseCase.get() as AuthUseCase,
                sessionStore = userAgentUseCase.get() as UserAgentConfig,
                externalBrowser = iwaPropertiesUseCase.get() as CookieDependencies,
                configStore = coreWebViewConfigStore.get() as CoreWebViewConfigStore,
                webViewPlugin = pluginCallbacks.get() as PluginWebViewBinding,
                cookieUseCase = cookieUseCase.get() as CookieSynchronizer,
                bridgeUseCase = bridgeUseCase.get() as BridgeInterface,
            ).create(CoreWebViewModel::class.java)
            else -> BiometricsSessionUseCase(
                retrofitFactory = urlParser.get() as NetworkClientHolder,
                dateFormatter = cookieCombinerUseCase.get() as DateFormatter,
                coreIoC = authUseCase.get() as CoreIoC,
                getDeviceMarkerUseCase = userAgentUseCase.get() as DeviceMarkerLookup,
                onboardUserWithUIUseCase = iwaPropertiesUseCase.get() as OnboardUserWithUIUseCase,
                userNeedsToAcceptTermsUseCase = coreWebViewConfigStore.get() as UserNeedsToAcceptTermsUseCase,
                userNeedsToVerifyUseCase = pluginCallbacks.get() as UserNeedsToVerifyUseCase,
                analyticsUseCase = cookieUseCase.get() as AnalyticsUseCase,
                fitForPlayPresenter = bridgeUseCase.get() as FitForPlayPresenter,
            )
        }
}
