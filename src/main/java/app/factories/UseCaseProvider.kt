/*
 * Builds web view bridge, modal session, config store and menu action objects, where the owner is
 * read as a different type per id and the three ScopedProviders are, in some cases, cast to
 * narrower provider types before get() is called. Ids 0 and 1 take all three inputs from plain
 * provider calls; id 2 and above also draw on static ProviderFactory helpers or on fields of the
 * owner itself. The owner's runtime type must match the id, since each branch casts it and a
 * mismatch throws ClassCastException.
 */
package app.factories

import configapi.RetrofitFactory
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.bridge.BridgeUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.coremodules.webview.utils.AssetReader
import com.cylanix.libs.prirovo.config.PriroVoConfigStore
import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.di.PriroVoDependencies
import com.cylanix.libs.prirovo.di.ProviderFactory
import com.cylanix.libs.prirovo.usecase.HandleMenuActionAccountUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionLinkUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionWalletUseCase
import corewebview.CoreWebViewFactory
import app.inject.Provider
import inject.ScopedProvider
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import session.SessionModule
import webview.CoreWebViewConfigStore

public class UseCaseProvider : Provider<Any?> {
    /**
     * Read as a different type in each branch of get(), so one instance only works with the id
     * whose cast the owner satisfies.
     */
    private val owner: Any
    private val firstProvider: ScopedProvider
    private val secondProvider: ScopedProvider
    private val thirdProvider: ScopedProvider
    private val switchId: Int

    public constructor(owner: Any, firstProvider: ScopedProvider, secondProvider: ScopedProvider, thirdProvider: ScopedProvider, switchId: Int) {
        this.owner = owner
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.switchId = switchId
    }

    // Here the owner is itself a provider; the leading argument is not kept.
    public constructor(tokenRegistry: Any, owner: ScopedProvider, firstProvider: ScopedProvider, secondProvider: ScopedProvider, thirdProvider: ScopedProvider, switchId: Int) {
        this.owner = owner
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.switchId = switchId
    }

    /**
     * Any id above 2 builds HandleMenuActionUseCase. Its delegated use case is read straight from
     * owner as PriroVoDependencies, not from a provider.
     */
    override fun get(): Any {
        return when (switchId) {
            // The plugin registry comes from the owner's get(), not from the three providers,
            // which supply the config store, web view and asset reader in that order.
            0 -> ((owner as AccountMessageHandler).get() as WebViewPluginExtended).let { registry -> BridgeUseCase(
                pluginRegistry = registry,
                configStore = firstProvider.get() as CoreWebViewConfigStore,
                webView = secondProvider.get() as CoreWebViewApi,
                assetReader = thirdProvider.get() as AssetReader
            ) }
            1 -> (owner as SessionModule).let { ModalWebViewUseCase(
                coreIoC = firstProvider.get() as CoreIoC,
                coroutineScope = secondProvider.get() as CoroutineScope,
                coreWebViewFactory = thirdProvider.get() as CoreWebViewFactory
            ) }
            // CoreIoC comes from ProviderFactory.coreIoC applied to the owner's context, and
            // observability from the third provider's context without calling its get(), so only
            // the first two providers are actually invoked here.
            2 -> (owner as ProviderFactory).let { factory -> ProviderFactory.coreIoC(factory.context).let { config -> PriroVoConfigStore(
                parser = (firstProvider as DropdownAdapter).get() as PriroVoConfigParser,
                coreIoC = config,
                retrofitFactory = (secondProvider as AccountUser).get() as RetrofitFactory,
                priroVoObservability = ProviderFactory.priroVoObservability((thirdProvider as ProviderFactory).context)
            ) } }
            else -> (owner as PriroVoDependencies).let { dependencies -> HandleMenuActionUseCase(
                linkUseCase = (firstProvider as LinkActionUseCase).get() as HandleMenuActionLinkUseCase,
                accountUseCase = (secondProvider as LinkActionUseCase).get() as HandleMenuActionAccountUseCase,
                walletUseCase = (thirdProvider as AccountUser).get() as HandleMenuActionWalletUseCase,
                delegatedUseCase = dependencies.handleMenuActionDelegatedUseCase
            ) }
        }
    }
}
