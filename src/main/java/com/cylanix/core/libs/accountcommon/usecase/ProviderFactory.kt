/*
 * Maps an integer index to one value, either built on the spot or read from a shared holder, and
 * hands it back as Any? so the caller must cast it. Most branches are one constructor call or a
 * static read: the shared CoreIoC, Prove and webview setup objects, mutexes, a dated timestamp
 * string and fixed LogEntry messages. Index 9 is the large case. It fills a LibraryComponent with
 * providers in dependency order, then pulls a value from each into the fields of a new
 * SessionManager. Static holders such as AccountProveSetup, ModalWebViewUseCase and
 * IncodeConfigStore are read when invoke runs, so what they hold then is what gets passed.
 */
package com.cylanix.core.libs.accountcommon.usecase

import androidx.lifecycle.LifecycleOwner
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayViewModel
import com.cylanix.core.libs.accountprove.AccountProvePlugin
import com.cylanix.core.libs.accountprove.AccountProveSetup
import com.cylanix.core.libs.accountprove.ExternalUrlPresenter
import com.cylanix.core.libs.accountprove.usecase.ProveAuthenticationUseCase
import com.cylanix.core.libs.accountsession.SessionLifecycleObserver
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.PermitRefreshCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteUserStore
import com.cylanix.core.libs.accountsession.usecase.GetPriorSessionUseCase
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.accountverification.incode.IncodeConfigStore
import com.cylanix.core.libs.velbevo.VelbeVo
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import com.cylanix.libs.loggerum.contract.LogLevel
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import app.accountsession.delta.DeltaTimeHolder
import app.factories.ScreenViewModelFactory
import app.factories.ContextAndUseCaseFactory
import factories.FactoryProvider
import app.factories.ModuleProvider
import app.factories.UseCaseProvider
import app.factories.ServiceProvider
import app.factories.PluginAndUseCaseFactory
import corewebview.CoreWebViewFactory
import app.config2.LogResponseHandler
import okhttp3.OkHttpClient
import app.secure.ProductSessionStore
import sessiongraph.LibraryComponent
import sessiongraph.ModuleContext
import sessiongraph.ModuleIntProvider
import sessiongraph.SessionBinding
import sessiongraph.SessionGraphProvider
import sessiongraph.SessionHandlerProvider
import session.SessionModule
import com.cylanix.core.libs.wallet.Wallet
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import app.inject.DoubleCheck

// Creates the value selected by providerIndex each time it is invoked.
class ProviderFactory(val providerIndex: Int) : Function0<Any?> {
    /**
     * providerIndex is a val fixed at construction, so one instance always takes the same branch.
     * Calling invoke again reruns that branch, which for most indexes builds a new object.
     */
    override fun invoke(): Any? {
        // Indexes 0 through 28 have their own branches and nothing here throws for an unknown
        // index. For example -1, 29 or 500 all reach else and return the "Balances fetch success"
        // LogEntry.
        when(providerIndex) {
            // Indexes 0 and 4 return the same thing, the result of CoreIoCFactory.getInstance().
            0 -> return CoreIoCFactory.getInstance()

            // Each call creates a new CoroutineScope on Dispatchers.Main that this code never
            // cancels, and a new ModalWebViewUseCase. That object is returned only and is not
            // stored in ModalWebViewUseCase.instance here.
            1 ->
                return ModalWebViewUseCase(
                    CoreIoCFactory.getInstance(), CoroutineScope(
                        Dispatchers.Main
                    ), ModuleIntProvider(null, 0).get() as CoreWebViewFactory
                )

            // A new view model is created on every call; nothing here keeps it.
            2 -> return FitForPlayViewModel()
            // Nothing is built; the value returned is whatever pendingResult holds when invoke
            // runs.
            3 -> return FitForPlayActivity.pendingResult
            4 -> return CoreIoCFactory.getInstance()

            // AccountProveSetup.ioc is read at call time, so whatever that field holds at the
            // moment is what gets passed.
            5 -> return ProveAuthenticationUseCase(
                AccountProveSetup.ioc
            )

            // Takes the same AccountProveSetup.ioc as index 5, but produces a separate object.
            6 -> return ExternalUrlPresenter(
                AccountProveSetup.ioc
            )

            // Both arguments are static fields read at call time. This branch does not build them
            // itself, and the objects from indexes 5 and 6 are not passed in directly.
            7 -> return AccountProvePlugin(
                AccountProveSetup.proveAuthenticationUseCase, AccountProveSetup.externalUrlPresenter
            )

            // This uses the AccountProveSetup.accountProvePlugin held at call time and the current
            // PluginRegistry.defaultRegistry.
            8 -> return AccountProveSetup(
                PluginRegistry.defaultRegistry, AccountProveSetup.accountProvePlugin
            )

            // A second call builds an entirely separate graph and SessionManager. Any value shared
            // between two calls comes only from singletons that the graph itself fetches.
            9 -> {
                // Builds the session dependency graph and injects it into a new SessionManager.
                val sessionModule = SessionModule()
                // This is a plain reference copy, so sentryHint and sessionModule are one
                // SessionModule object.
                val sentryHint = sessionModule
                // A second module object, passed only to the productSessionStore, sessionService
                // and tracker factories.
                val moduleContext = ModuleContext()
                // Providers are stored as fields so that later factories can read them. Each field
                // is passed by its value at the moment of the read, so a provider must be assigned
                // before any factory that takes it is built.
                val libraryComponent = LibraryComponent()
                // Set first because most later factories take iocProvider as an input.
                libraryComponent.iocProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 14))
                // The scope, context and event-scope providers (6, 7, 8) use sentryHint as their
                // module, while most others use sessionModule and a few use moduleContext; the
                // index, not the module, picks the object that is produced.
                libraryComponent.scopeProvider = DoubleCheck.provider(FactoryProvider(sentryHint, 6))
                libraryComponent.contextProvider = DoubleCheck.provider(FactoryProvider(sentryHint, 7))
                // The settings and storage providers must exist before the storage reader and
                // writer and the two SessionBinding stores that follow.
                libraryComponent.settingsProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 7))
                libraryComponent.storageProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 6))
                // The reader and writer both wrap the one storageProvider and differ only in
                // index, 20 versus 18.
                libraryComponent.storageReaderProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.storageProvider, 20)
                )
                libraryComponent.storageWriterProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.storageProvider, 18)
                )
                // Takes the same four providers as secureStorageProvider further down. It differs
                // only in its module (moduleContext instead of sessionModule) and its index (1
                // versus 7).
                libraryComponent.productSessionStoreProvider = DoubleCheck.provider(
                    SessionBinding(
                        moduleContext, libraryComponent.iocProvider, libraryComponent.settingsProvider,
                        libraryComponent.storageReaderProvider, libraryComponent.storageWriterProvider, 1
                    )
                )
                libraryComponent.clientProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.iocProvider, 15)
                )
                // Begins a chain where each provider is the input of the next: environment, then
                // baseUrlProvider, then deltaTimeHolder, then endpoint.
                libraryComponent.environmentProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 1))
                // Kept in a local and not on the component, so it is reachable only through
                // deltaTimeHolderProvider.
                val baseUrlProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.environmentProvider, 10)
                )
                libraryComponent.deltaTimeHolderProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, baseUrlProvider, 13)
                )
                libraryComponent.endpointProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.deltaTimeHolderProvider, 12)
                )
                // A local that feeds only sessionServiceProvider.
                val headersProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.iocProvider, 11)
                )
                // Combines the client, endpoint and header providers; its only consumer is
                // repositoryProvider.
                val sessionServiceProvider = DoubleCheck.provider(
                    ServiceProvider(
                        moduleContext, libraryComponent.clientProvider, libraryComponent.endpointProvider,
                        headersProvider, 2
                    )
                )
                // This repository provider is read by eight later factories: refresher,
                // sessionFetcher, the start and end use cases, coordinator, cache,
                // remoteUserService and getPriorSession. It must therefore be assigned before all
                // of them.
                libraryComponent.repositoryProvider = DoubleCheck.provider(
                    ContextAndUseCaseFactory(sessionModule, sessionServiceProvider, libraryComponent.iocProvider, 2)
                )
                libraryComponent.eventsProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 13))
                // Reads scopeProvider and eventsProvider, both assigned above.
                libraryComponent.refresherProvider = DoubleCheck.provider(
                    SessionHandlerProvider(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.scopeProvider,
                        libraryComponent.environmentProvider, libraryComponent.iocProvider,
                        libraryComponent.eventsProvider, 2
                    )
                )
                // A local used only by tokenStoreProvider.
                val tokenProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 0))
                libraryComponent.tokenStoreProvider = DoubleCheck.provider(
                    UseCaseProvider(
                        sessionModule, libraryComponent.iocProvider, libraryComponent.contextProvider,
                        tokenProvider, 1
                    )
                )
                libraryComponent.userProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.iocProvider, 19)
                )
                libraryComponent.clockProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 2))
                // Must be assigned before validatorProvider, which takes it as an input.
                libraryComponent.accountSessionPluginProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.contextProvider, libraryComponent.iocProvider,
                        libraryComponent.userProvider, libraryComponent.clockProvider, 2
                    )
                )
                // Later read by both trackerProvider and stateProvider.
                libraryComponent.validatorProvider = DoubleCheck.provider(
                    ServiceProvider(
                        sessionModule, libraryComponent.contextProvider, libraryComponent.tokenStoreProvider,
                        libraryComponent.accountSessionPluginProvider, 6
                    )
                )
                libraryComponent.eventBusProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 10))
                // Its inputs match stateProvider's exactly. The two differ only in module
                // (moduleContext versus sessionModule) and index (0 versus 3).
                libraryComponent.trackerProvider = DoubleCheck.provider(
                    SessionBinding(
                        moduleContext, libraryComponent.iocProvider, libraryComponent.contextProvider,
                        libraryComponent.validatorProvider, libraryComponent.eventBusProvider, 0
                    )
                )
                // A local built on the repository and context providers; it feeds only
                // refreshProvider.
                val sessionFetcherProvider = DoubleCheck.provider(
                    ContextAndUseCaseFactory(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.contextProvider, 1
                    )
                )
                // Needs refresher, tracker, sessionFetcher and clock providers, so it comes after
                // all four.
                libraryComponent.refreshProvider = DoubleCheck.provider(
                    SessionHandlerProvider(
                        sessionModule, libraryComponent.scopeProvider, libraryComponent.refresherProvider,
                        libraryComponent.trackerProvider, sessionFetcherProvider, libraryComponent.clockProvider, 3
                    )
                )
                // Unlike its neighbours, this is assigned as built, without passing through
                // DoubleCheck.provider; migrationProvider further down is the same.
                libraryComponent.fallbackProvider = ModuleIntProvider(sessionModule, 4)
                libraryComponent.loggerProvider = DoubleCheck.provider(ModuleIntProvider(sessionModule, 3))
                // The value this yields is later cast to AccountAnalyticsTracker when it is
                // assigned to the manager.
                libraryComponent.accountSessionUseCaseProvider = DoubleCheck.provider(
                    PluginAndUseCaseFactory(sessionModule, libraryComponent.iocProvider, 3)
                )
                libraryComponent.secureStorageProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.iocProvider, libraryComponent.settingsProvider,
                        libraryComponent.storageReaderProvider, libraryComponent.storageWriterProvider, 7
                    )
                )
                // Depends on secureStorageProvider just above; it is read by both
                // secureSessionProvider and coordinatorProvider.
                libraryComponent.secureReaderProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.secureStorageProvider, 14)
                )
                libraryComponent.stateProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.iocProvider, libraryComponent.contextProvider,
                        libraryComponent.validatorProvider, libraryComponent.eventBusProvider, 3
                    )
                )
                // The start and end use-case providers get identical arguments, so only their
                // index, 3 versus 4, tells them apart.
                libraryComponent.startUseCaseProvider = DoubleCheck.provider(
                    ContextAndUseCaseFactory(
                        sessionModule, libraryComponent.iocProvider, libraryComponent.repositoryProvider, 3
                    )
                )
                libraryComponent.endUseCaseProvider = DoubleCheck.provider(
                    ContextAndUseCaseFactory(
                        sessionModule, libraryComponent.iocProvider, libraryComponent.repositoryProvider, 4
                    )
                )
                // Takes secureReader, accountSessionUseCase, ioc and context providers, all
                // assigned above.
                libraryComponent.secureSessionProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.secureReaderProvider,
                        libraryComponent.accountSessionUseCaseProvider, libraryComponent.iocProvider,
                        libraryComponent.contextProvider, 6
                    )
                )
                // A local that only coordinatorProvider takes.
                val featureFlagsProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 11))
                // Ten providers go in, and every one must already be assigned at this point;
                // reordering the lines above would pass in stale field values.
                libraryComponent.coordinatorProvider = DoubleCheck.provider(
                    ScreenViewModelFactory(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.environmentProvider,
                        libraryComponent.iocProvider, libraryComponent.secureReaderProvider,
                        libraryComponent.stateProvider, libraryComponent.startUseCaseProvider,
                        libraryComponent.endUseCaseProvider, libraryComponent.secureSessionProvider,
                        featureFlagsProvider, 1
                    )
                )
                libraryComponent.monitorProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.iocProvider, 16)
                )
                // Shared by restorerProvider and permitRefreshPluginProvider below.
                libraryComponent.cacheProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.scopeProvider,
                        libraryComponent.iocProvider, libraryComponent.eventsProvider, 4
                    )
                )
                libraryComponent.restorerProvider = DoubleCheck.provider(
                    SessionHandlerProvider(
                        sessionModule, libraryComponent.scopeProvider, libraryComponent.iocProvider,
                        libraryComponent.productSessionStoreProvider, libraryComponent.cacheProvider,
                        libraryComponent.eventBusProvider, 0
                    )
                )
                libraryComponent.sessionLifecycleObserverProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.iocProvider, 9)
                )
                // The widest node, with fourteen providers as input, including the
                // fallbackProvider that was not passed through DoubleCheck.provider. It must
                // follow refresh, coordinator, restorer and the lifecycle observer.
                libraryComponent.localSessionStoreProvider = DoubleCheck.provider(
                    SessionGraphProvider(
                        sessionModule, libraryComponent.scopeProvider, libraryComponent.contextProvider,
                        libraryComponent.productSessionStoreProvider, libraryComponent.refreshProvider,
                        libraryComponent.fallbackProvider, libraryComponent.loggerProvider,
                        libraryComponent.accountSessionUseCaseProvider, libraryComponent.coordinatorProvider,
                        libraryComponent.monitorProvider, libraryComponent.restorerProvider,
                        libraryComponent.sessionLifecycleObserverProvider, libraryComponent.eventBusProvider,
                        libraryComponent.iocProvider
                    )
                )
                libraryComponent.eventScopeProvider = DoubleCheck.provider(FactoryProvider(sentryHint, 8))
                libraryComponent.lifecycleOwnerProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 12))
                // Consumed only by remoteUserStoreProvider.
                libraryComponent.migrationProvider = ModuleIntProvider(sessionModule, 5)
                val remoteUserServiceProvider = DoubleCheck.provider(
                    ServiceProvider(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.contextProvider,
                        libraryComponent.iocProvider, 4
                    )
                )
                // Reads localSessionStoreProvider, so it cannot move above that assignment.
                libraryComponent.remoteUserStoreProvider = DoubleCheck.provider(
                    SessionBinding(
                        sessionModule, libraryComponent.localSessionStoreProvider, libraryComponent.migrationProvider,
                        remoteUserServiceProvider, libraryComponent.contextProvider, 5
                    )
                )
                libraryComponent.webViewPluginProvider = DoubleCheck.provider(FactoryProvider(sessionModule, 9))
                // A local built on secureStorageProvider, used only by newSessionPluginProvider.
                val newSessionHandlerProvider = DoubleCheck.provider(
                    ModuleProvider(sessionModule, libraryComponent.secureStorageProvider, 17)
                )
                libraryComponent.newSessionPluginProvider = DoubleCheck.provider(
                    ServiceProvider(
                        sessionModule, libraryComponent.contextProvider, libraryComponent.eventBusProvider,
                        newSessionHandlerProvider, 5
                    )
                )
                libraryComponent.permitRefreshPluginProvider = DoubleCheck.provider(
                    SessionHandlerProvider(
                        sessionModule, libraryComponent.contextProvider, libraryComponent.cacheProvider,
                        libraryComponent.productSessionStoreProvider, libraryComponent.iocProvider,
                        libraryComponent.eventBusProvider, 1
                    )
                )
                libraryComponent.getPriorSessionUseCaseProvider = DoubleCheck.provider(
                    ServiceProvider(
                        sessionModule, libraryComponent.repositoryProvider, libraryComponent.contextProvider,
                        libraryComponent.iocProvider, 3
                    )
                )
                // The manager is created only after the whole graph is complete. Each field below
                // is filled by one get() call and a cast to the field's type, so a null or
                // mismatched value throws before the manager is returned.
                val sessionManager = SessionManager()
                sessionManager.ioc = libraryComponent.iocProvider.get() as CoreIoC
                sessionManager.localSessionStore =
                    libraryComponent.localSessionStoreProvider.get() as LocalSessionStore
                sessionManager.scope = libraryComponent.scopeProvider.get() as CoroutineScope
                sessionManager.eventScope = libraryComponent.eventScopeProvider.get() as CoroutineScope
                sessionManager.sessionLifecycleObserver =
                    libraryComponent.sessionLifecycleObserverProvider.get() as SessionLifecycleObserver
                sessionManager.lifecycleOwner = libraryComponent.lifecycleOwnerProvider.get() as LifecycleOwner
                sessionManager.deltaTimeHolder = libraryComponent.deltaTimeHolderProvider.get() as DeltaTimeHolder
                sessionManager.remoteUserStore = libraryComponent.remoteUserStoreProvider.get() as RemoteUserStore
                sessionManager.webViewPlugin = libraryComponent.webViewPluginProvider.get() as WebViewPluginBase
                sessionManager.accountSessionPlugin =
                    libraryComponent.accountSessionPluginProvider.get() as AccountSessionCoreWebViewPlugin
                sessionManager.newSessionPlugin =
                    libraryComponent.newSessionPluginProvider.get() as NewSessionCoreWebViewPlugin
                sessionManager.permitRefreshPlugin =
                    libraryComponent.permitRefreshPluginProvider.get() as PermitRefreshCoreWebViewPlugin
                // This is not drawn from the graph; each graph gets a new SessionRequestCache.
                sessionManager.requestCache = SessionRequestCache()
                sessionManager.getPriorSessionUseCase =
                    libraryComponent.getPriorSessionUseCaseProvider.get() as GetPriorSessionUseCase
                sessionManager.productSessionStore =
                    libraryComponent.productSessionStoreProvider.get() as ProductSessionStore
                sessionManager.accountSessionUseCase =
                    libraryComponent.accountSessionUseCaseProvider.get() as AccountAnalyticsTracker
                return sessionManager
            }

            // Indexes 10 and 13 both return a new Mutex on each call.
            10 -> return Mutex()
            // Holds the current time at the moment invoke runs.
            11 -> return Date()
            // Returns a read-only map with one entry, Country.US mapped to the list ["NJ"]. A
            // lookup for any other country returns null, and each call creates a new map.
            12 -> return mapOf(
                Pair(Country.US, listOf(
                    "NJ"
                ))
            )

            // The Mutex starts unlocked and shares no lock state with the one from index 10.
            13 -> return Mutex()
            // ModalWebViewUseCase.instance is read at call time, and index 1 does not set it. Each
            // call also gets its own Main-dispatcher scope.
            14 -> return AccountTerms(
                CoreIoCFactory.getInstance(), PluginRegistry.defaultRegistry, CoroutineScope(
                    Dispatchers.Main
                ), ModalWebViewUseCase.instance
            )

            // IncodeConfigStore.callback is read at call time. Index 16, which constructs an
            // IncodeConfigStore, does not assign it here.
            15 -> return AccountVerification(
                PluginRegistry.defaultRegistry, CoroutineScope(
                    Dispatchers.Main
                ), CoreIoCFactory.getInstance(), ModalWebViewUseCase.instance, IncodeConfigStore.callback
            )

            // Each call builds a new OkHttpClient with default builder settings, so no connection
            // pool is shared with other results of this factory.
            16 -> return IncodeConfigStore(
                CoreIoCFactory.getInstance(), OkHttpClient.Builder().build()
            )

            // Returns the Unit object rather than null, so a caller checking for null sees a
            // value.
            17 -> return Unit
            // Each call gets a fresh Main-dispatcher scope and a fresh LogResponseHandler, while
            // the CoreIoC and plugin registry are the shared ones.
            18 -> {
                val ioc = CoreIoCFactory.getInstance()
                val scope = CoroutineScope(Dispatchers.Main)
                return VelbeVo(ioc, scope, PluginRegistry.defaultRegistry, LogResponseHandler())
            }

            // Same as index 17: Unit rather than null.
            19 -> return Unit
            // Indexes 20 to 22 and 26 to 28, as well as else, return new LogEntry objects with a
            // fixed level and message. Index 27 is the only one at ERROR level.
            20 -> return LogEntry(LogLevel.INFO, "Balances returning to product app")
            21 -> return LogEntry(LogLevel.INFO, "DynamicBalances returning to product app")
            22 -> return LogEntry(LogLevel.INFO, "FreeBets returning to product app")
            // This returns the shared wallet rather than constructing one.
            23 -> return Wallet.getInstance()
            // Builds a UTC timestamp with milliseconds for the moment of the call. For example,
            // epoch millisecond 0 formats as "1970-01-01T00:00:00.000Z".
            24 -> {
                val currentTimeMillis = System.currentTimeMillis()
                // A new formatter is made per call because SimpleDateFormat is not thread-safe to
                // share. Locale.US keeps the digits ASCII whatever the device locale.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // This line is required: without it the device's default zone would be used, while
                // the literal 'Z' still claims UTC.
                format.timeZone = TimeZone.getTimeZone("UTC")
                return format.format(Date(currentTimeMillis))
            }
            // A boxed false, not null or Unit.
            25 -> return false
            26 -> return LogEntry(LogLevel.INFO, "Payment request received")
            27 -> return LogEntry(LogLevel.ERROR, "Payment request malformed")
            28 -> return LogEntry(LogLevel.INFO, "Balances requested from /account/wallet")
            else -> return LogEntry(LogLevel.INFO, "Balances fetch success from /account/wallet")
        }
    }
}
