package com.cylanix.libs.prirovo

import com.cylanix.libs.prirovo.PriroVoCallback
import com.cylanix.core.libs.wallet.usecase.WalletServiceFactory
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.libs.prirovo.di.PriroVoCoreModule
import com.cylanix.libs.prirovo.di.PriroVoModule
import com.cylanix.libs.prirovo.di.ConfigHolder
import com.cylanix.libs.prirovo.usecase.PriroVoDomainUseCase
import com.cylanix.libs.prirovo.usecase.PriroVoUseCases
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoDomain
import component.AccountHubDispatcherComponent
import com.cylanix.libs.prirovo.PriroVoEntryPoint
import factory.CoreIoCFactory
import com.cylanix.coremodules.ioc.IocContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import java.util.concurrent.CopyOnWriteArrayList

class PriroVo(
    val getAppDomainFromDeepLinkUseCase: PriroVoUseCases,
) : PriroVoEntryPoint {

    companion object {
        /**
         * Shared by all instances and built on first access.
         */
        private val diModule by lazy(WalletServiceFactory(18))
        /**
         * Iteration sees a snapshot, so adding or removing during a pass doesn't throw; every
         * write copies the array.
         */
        private val listeners =
            CopyOnWriteArrayList<Any>() // Thread-safe list
    }

    private val coreWebViewPluginRegistry: WebViewPluginExtended =
        PluginRegistry.defaultRegistry

    private val lazyFirstPresenter by lazy(PriroVoLazyInitializer(this, 1))

    private val lazySecondPresenter by lazy(PriroVoLazyInitializer(this, 2))

    private val presentations = LinkedHashMap<Any, Any>()

    private var domainConfig: PriroVoDomain? = null
    override lateinit var coroutineScope: CoroutineScope

    /**
     * IoC (Inversion of Control) container.
     */
    override lateinit var coreIoC: IocContainer

    private val domainUseCase: PriroVoDomainUseCase

    private val diComponent: ConfigHolder
    private val coreWebViewFactory: CoreIoCFactory
    private val velbeVo: PriroVoVelbeVo

    init {
        val libraryComponent =
            AccountHubDispatcherComponent(PriroVoCoreModule(8), PriroVoModule())

        coroutineScope = libraryComponent.coroutineScopeProvider.get()
        coreIoC = libraryComponent.coreIoCProvider.get()
        domainUseCase = libraryComponent.domainUseCaseProvider.get()
        diComponent = libraryComponent.configHolderProvider.get()
        coreWebViewFactory = CoreIoCFactory(libraryComponent.coreIoCProvider.get(), 1)
        // Uses a new container from CoreIoC.create() rather than coreIoC, and its own Main-thread
        // scope separate from coroutineScope.
        velbeVo =
            PriroVoVelbeVo(CoreIoC.create(), PriroVoCallback(10), CoroutineScope(Dispatchers.Main))
    }

    /**
     * Declared after init, so this delegate doesn't exist yet while init runs; init must not read
     * lazyDefaults.
     */
    private val lazyDefaults by lazy(PriroVoLazyInitializer(this, 3))

    /** Dismisses all presented modals. */
    fun dismissAll(): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        // If coroutineScope is already cancelled the body never runs and the returned deferred
        // never completes.
        coroutineScope.launch {
            deferred.complete(Unit)
        }
        return deferred
    }


    /**
     * Presents an Account Hub modal.
     */
    fun presentPriroVoAsync(plugin: WebViewPluginBase?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        // The handler runs whenever the deferred completes, including by cancellation.
        deferred.invokeOnCompletion(PriroVoCompletionHandler(0, this, plugin))

        var dismissal = CompletableDeferred<Unit>()
        var onDismiss: () -> Unit = WalletServiceFactory(19)

        // The returned deferred completes only after dismissal completes, which happens only when
        // onDismiss is called.
        coroutineScope.launch {
            onDismiss = { dismissal.complete(Unit) }
            dismissal.await()
            deferred.complete(Unit)
        }
        return deferred
    }
}
