/*
 * Dagger Factory that builds one of two objects on each get() call, taking its inputs from four
 * untyped providers plus a dependency holder. The id decides which type each provider slot must
 * yield, so the same four slots carry different types in each branch and are cast when read. A
 * provider of the wrong type fails with ClassCastException at get() time, not at construction.
 * Each call constructs a new instance of the chosen object.
 */
package com.cylanix.libs.prirovo.di

import com.cylanix.libs.prirovo.config.PriroVoConfigStore
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.usecase.GetPriroVoConfigUseCase as PriroVoConfigFetcher
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract
import com.cylanix.libs.prirovo.usecase.HandleMenuActionUseCase
import com.cylanix.libs.prirovo.usecase.TrackAnalyticsUseCase
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import com.cylanix.libs.prirovo.wallet.usecase.CreateWalletComponentStateUseCase
import coreioc.CoreIoC
import dagger.internal.Factory
import javax.inject.Provider

// The id picks what get() builds: 0 the config fetcher, anything else the wallet view model.
internal class PriroVoFactory(dependencies: PriroVoDependencies, ioc: ProviderFactory, priroVoConfigProvider: Provider<*>, configContextProvider: Provider<*>, walletUseCaseProvider: Provider<*>, menuActionProvider: Provider<*>, id: Int) : Factory<Any> {
    private val id: Int
    private val priroVoConfigProvider: Provider<*>
    private val configContextProvider: Provider<*>
    private val dependencies: PriroVoDependencies
    private val ioc: ProviderFactory
    private val menuActionProvider: Provider<*>
    private val walletUseCaseProvider: Provider<*>

    init {
        this.id = id
        this.dependencies = dependencies
        this.ioc = ioc
        this.priroVoConfigProvider = priroVoConfigProvider
        this.configContextProvider = configContextProvider
        this.walletUseCaseProvider = walletUseCaseProvider
        this.menuActionProvider = menuActionProvider
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                // CoreIoC is resolved from ioc.context on every call and is not stored.
                val provideIoC: CoreIoC = ProviderFactory.coreIoC(ioc.context)
                // With id 0, priroVoConfigProvider yields the context config store and
                // configContextProvider yields the config store.
                val priroVoConfigContextStore = priroVoConfigProvider.get() as PriroVoContextConfigStore
                val priroVoConfigStore = configContextProvider.get() as PriroVoConfigStore
                // With id 0, walletUseCaseProvider must supply the user use case, not a wallet use
                // case.
                val getUserUseCase = walletUseCaseProvider.get() as PriroVoUseCaseContract
                val priroVoObservability =
                    ProviderFactory.priroVoObservability((menuActionProvider as ProviderFactory).context)
                PriroVoConfigFetcher(
                    dependencies.composableCoroutineScope,
                    provideIoC,
                    priroVoConfigContextStore,
                    priroVoConfigStore,
                    getUserUseCase,
                    priroVoObservability
                )
            }
            else -> {
                val provideIoC: CoreIoC = ProviderFactory.coreIoC(ioc.context)
                // In this branch the slots shift: priroVoConfigProvider yields the config fetcher,
                // configContextProvider the state use case, walletUseCaseProvider the menu-action
                // use case and menuActionProvider the analytics use case.
                val priroVoConfigFetcher = priroVoConfigProvider.get() as PriroVoConfigFetcher
                val createWalletComponentStateUseCase =
                    configContextProvider.get() as CreateWalletComponentStateUseCase
                val handleMenuActionUseCase = walletUseCaseProvider.get() as HandleMenuActionUseCase
                val trackAnalyticsUseCase = menuActionProvider.get() as TrackAnalyticsUseCase
                val walletGateway = dependencies.walletGateway
                val coroutineScope = dependencies.composableCoroutineScope
                val walletLocalStorage = dependencies.walletLocalStorage
                // The fetcher comes from a provider, so the view model gets whatever instance that
                // provider returns, which may or may not match another id-0 get().
                WalletComponentViewModel(
                    provideIoC,
                    walletGateway,
                    createWalletComponentStateUseCase,
                    walletLocalStorage,
                    priroVoConfigFetcher,
                    coroutineScope,
                    handleMenuActionUseCase,
                    trackAnalyticsUseCase
                )
            }
        }
    }
}
