package com.cylanix.libs.prirovo

import actions.ObservableAction
import app.config3.ICoreConfig
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPluginExtended
import com.cylanix.libs.prirovo.di.PriroVoCoreModule
import com.cylanix.libs.prirovo.di.PriroVoModule
import com.cylanix.libs.prirovo.di.ConfigHolder
import com.cylanix.libs.prirovo.usecase.PriroVoUseCases
import component.AccountHubDispatcherComponent
import coreioc.CoreIoC
import coreioc.resolve
import app.config3.AppDomain
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import storage.WalletLocalStorage
import java.util.concurrent.CopyOnWriteArrayList

class PriroVo(
    val getAppDomainFromDeepLinkUseCase: PriroVoUseCases,
) {

    companion object {
        /**
         * Shared by all instances and built on first access.
         */
        val lazyDefaults = lazy { PriroVo(PriroVoUseCases()) }
        /**
         * Iteration sees a snapshot, so adding or removing during a pass doesn't throw; every
         * write copies the array.
         */
        internal val listeners =
            CopyOnWriteArrayList<WeakReference<ModalContentViewModel>>() // Thread-safe list
    }

    private val coreWebViewPluginRegistry: WebViewPluginExtended =
        PluginRegistry.defaultRegistry

    internal val presentations = LinkedHashMap<AppDomain?, MutableSharedFlow<ObservableAction>>()

    lateinit var coroutineScope: CoroutineScope

    /**
     * IoC (Inversion of Control) container.
     */
    lateinit var coreIoC: CoreIoC

    /** Handles the menu's page items (their ids), when the hub's host sets one. */
    internal var menuActionDelegate: ((String, AppDomain) -> Unit)? = null

    internal val getUserUseCaseFactory: ConfigHolder
    internal val priroVoVelbeVo: PriroVoVelbeVo

    init {
        val libraryComponent =
            AccountHubDispatcherComponent(PriroVoCoreModule(8), PriroVoModule())

        coroutineScope = libraryComponent.coroutineScopeProvider.get()
        coreIoC = libraryComponent.coreIoCProvider.get()
        getUserUseCaseFactory = libraryComponent.configHolderProvider.get()
        // Uses a new container from CoreIoC.create() rather than coreIoC, and its own Main-thread
        // scope separate from coroutineScope.
        priroVoVelbeVo =
            PriroVoVelbeVo(CoreIoC.create(), PriroVoCallback(10), CoroutineScope(Dispatchers.Main))
    }

    /**
     * Declared after init, so this delegate doesn't exist yet while init runs; init must not read
     * walletLocalStorage. The balance setting's store, in the app's context that the core config holds.
     */
    val walletLocalStorage by lazy {
        WalletLocalStorage(
            coreIoC.resolve<ICoreConfig>()?.context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig"),
        )
    }

    /** Dismisses all presented modals. */
    fun dismissAll(): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        // If coroutineScope is already cancelled the body never runs and the returned deferred
        // never completes.
        coroutineScope.launch { PriroVoDismissAllLambda(deferred)(this) }
        return deferred
    }


    /**
     * Presents an Account Hub modal.
     */
    fun presentPriroVoAsync(appDomain: AppDomain?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val modalRef = Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>().apply { element = CompletableDeferred() }
        val onTrailingActionClicked = Ref.ObjectRef<() -> Unit>().apply { element = {} }

        // The returned deferred completes once the hub's modal is disposed (or at once when there is no session to
        // show); a failure to present fails it.
        coroutineScope.launch {
            runCatching { PriroVoPresentPriroVoAsyncLambda(this@PriroVo, appDomain, deferred, modalRef, onTrailingActionClicked)(this) }
                .onFailure { deferred.completeExceptionally(it) }
        }
        return deferred
    }
}
