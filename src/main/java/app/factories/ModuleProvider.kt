/*
 * Returns one object per get() call for a dependency-injection graph, choosing among twenty-three
 * cases by the id fixed at creation. Each case feeds its constructor from the single
 * ScopedProvider's value, cast to the type that case expects. Outputs of some cases are inputs of
 * others: ConfigResolver feeds CoreConfigHolder, which feeds UrlParser, and
 * SessionTimestampUseCase feeds DeltaTimeHolder. A provider value of the wrong type or null makes
 * the cast throw, so each instance must be paired with a provider that yields what its id needs.
 */
package app.factories

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.webview.WebPluginHost
import com.cylanix.core.libs.accountsession.SessionLifecycleObserver
import com.cylanix.core.libs.accountsession.usecase.CountryEligibilityCheck
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkerLookup
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkersUseCase
import com.cylanix.core.libs.accountsession.usecase.SessionTimestampUseCase
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.coremodules.px.AutoPx
import com.cylanix.coremodules.px.PxProvider
import com.cylanix.coremodules.webview.CoreConfigHolder
import com.cylanix.coremodules.webview.CoreWebViewClient
import com.cylanix.coremodules.webview.CoreWebViewModel
import com.cylanix.coremodules.webview.UrlParser
import com.cylanix.coremodules.webview.WebViewListener
import com.cylanix.coremodules.webview.bridge.NativeCapabilitiesBridge
import com.cylanix.coremodules.webview.bridge.WebMessageBridge
import com.cylanix.coremodules.webview.utils.AssetReader
import com.cylanix.coremodules.webview.utils.ContextHolder
import com.cylanix.libs.prirovo.di.ConfigHolder
import com.cylanix.libs.prirovo.usecase.PriroVoRoot
import app.config5.ConfigResolver
import corepx.ICorePx
import crypto.CipherParameters
import crypto.CipherProvider
import crypto.KeyProvider
import date.DateFormatter
import app.accountsession.delta.DeltaTimeHolder
import app.secure.DeviceMarkerStore
import app.inject.Provider
import inject.ScopedProvider
import app.constants2.IntegrationComponents
import ioc.CoreIoC
import ioc.CoreIoCFactory
import app.webview.links.UrlPresenterAdapter
import app.network2.CoreApiIdentitiesInterceptor
import app.network2.DeltaTimeInterceptor
import webview.CoreWebViewConfigStore

/**
 * switchId picks the object that get() builds, from the single scoped provider's value.
 * tokenRegistry is not kept. Any id above 21, or negative, falls through to PriroVoRoot.
 */
public class ModuleProvider(tokenRegistry: Any, private val provider: ScopedProvider, private val switchId: Int) : Provider<Any?> {
    /**
     * Nothing is cached in this class, so two get() calls on one instance construct two objects,
     * except where a case returns something that already exists, as case 4 does.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> AssetReader(
                context = provider.get() as Context
            )
            // The CoreIoC comes from CoreIoCFactory.instance() at call time rather than from the
            // provider, which here supplies only the config store.
            1 -> (provider.get() as CoreWebViewConfigStore).let { store -> ConfigResolver(
                coreIoC = CoreIoCFactory.instance(),
                coreWebViewConfigStore = store,
            ) }
            // The resolver is fetched now, but buildConfig() runs only when CoreConfigHolder
            // invokes the wrapping javax.inject.Provider, and runs again on each invocation, so
            // the config is built lazily rather than once here.
            2 -> CoreConfigHolder(
                coreConfig = (provider.get() as ConfigResolver).let { resolver -> javax.inject.Provider { resolver.buildConfig() } }
            )
            3 -> NativeCapabilitiesBridge(
                capabilitiesUseCase = provider.get() as WebPluginHost
            )
            // Returns the view model's existing viewModelScope instead of building anything; per
            // androidx lifecycle, coroutines launched in it are cancelled when that view model is
            // cleared.
            4 -> (provider.get() as CoreWebViewModel).viewModelScope
            5 -> UrlPresenterAdapter(
                urlPresenter = provider.get() as ContextHolder
            )
            6 -> WebMessageBridge(
                viewModel = provider.get() as CoreWebViewModel
            )
            7 -> UrlParser(
                coreConfigUrlProvider = provider.get() as CoreConfigHolder
            )
            8 -> CoreWebViewClient(
                handler = provider.get() as WebViewListener
            )
            9 -> SessionLifecycleObserver(
                coreIoC = provider.get() as CoreIoC,
            )
            10 -> SessionTimestampUseCase(
                dateFormatter = provider.get() as DateFormatter
            )
            // The px module must already be registered in the IoC container.
            11 -> (provider.get() as CoreIoC).let { coreIoC -> ((coreIoC as IocContainer).resolve(ICorePx::class.java) ?: throw IllegalArgumentException("Make sure to initialize ICorePx")).let { px -> AutoPx((px as PxProvider).cache) } }
            // Building id 12 needs a DeltaTimeHolder, which id 13 builds from a
            // SessionTimestampUseCase, which id 10 builds from a DateFormatter, so these three
            // bindings depend on each other in that chain.
            12 -> DeltaTimeInterceptor(
                deltaTStore = provider.get() as DeltaTimeHolder,
            )
            13 -> DeltaTimeHolder(
                calculateDeltaTUseCase = provider.get() as SessionTimestampUseCase
            )
            14 -> DeviceMarkerLookup(
                deviceMarkersDataSource = provider.get() as DeviceMarkerStore
            )
            15 -> CoreApiIdentitiesInterceptor(coreIoC = provider.get() as CoreIoC)
            16 -> CountryEligibilityCheck(coreIoC = provider.get() as CoreIoC,)
            17 -> DeviceMarkersUseCase(deviceMarkersDataSource = (provider.get() as DeviceMarkerStore),)
            // Ids 18 and 20 take the same CipherParameters type, one building the cipher provider
            // and the other the key provider.
            18 -> CipherProvider(algorithmParameters = provider.get() as CipherParameters)
            19 -> IntegrationComponents(coreIoC = provider.get() as CoreIoC)
            20 -> KeyProvider(algorithmParameters = provider.get() as CipherParameters)
            21 -> ConfigHolder(provider.get() as CoreIoC)
            else -> PriroVoRoot(coreIoC = provider.get() as CoreIoC)
        }
    }
}
