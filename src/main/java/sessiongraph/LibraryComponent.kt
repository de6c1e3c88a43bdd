package sessiongraph

import app.inject.Provider

/**
 * The account session's dependency graph: one provider a binding, assigned by
 * ProviderFactory (index 9) in dependency order before any is read.
 */
class LibraryComponent {
    lateinit var iocProvider: Provider<*>
    lateinit var scopeProvider: Provider<*>
    lateinit var contextProvider: Provider<*>
    lateinit var settingsProvider: Provider<*>
    lateinit var storageProvider: Provider<*>
    lateinit var storageReaderProvider: Provider<*>
    lateinit var storageWriterProvider: Provider<*>
    lateinit var productSessionStoreProvider: Provider<*>
    lateinit var clientProvider: Provider<*>
    lateinit var environmentProvider: Provider<*>
    lateinit var deltaTimeHolderProvider: Provider<*>
    lateinit var endpointProvider: Provider<*>
    lateinit var repositoryProvider: Provider<*>
    lateinit var eventsProvider: Provider<*>
    lateinit var refresherProvider: Provider<*>
    lateinit var tokenStoreProvider: Provider<*>
    lateinit var userProvider: Provider<*>
    lateinit var clockProvider: Provider<*>
    lateinit var accountSessionPluginProvider: Provider<*>
    lateinit var validatorProvider: Provider<*>
    lateinit var eventBusProvider: Provider<*>
    lateinit var trackerProvider: Provider<*>
    lateinit var refreshProvider: Provider<*>
    lateinit var fallbackProvider: Provider<*>
    lateinit var loggerProvider: Provider<*>
    lateinit var accountSessionUseCaseProvider: Provider<*>
    lateinit var secureStorageProvider: Provider<*>
    lateinit var secureReaderProvider: Provider<*>
    lateinit var stateProvider: Provider<*>
    lateinit var startUseCaseProvider: Provider<*>
    lateinit var endUseCaseProvider: Provider<*>
    lateinit var secureSessionProvider: Provider<*>
    lateinit var coordinatorProvider: Provider<*>
    lateinit var monitorProvider: Provider<*>
    lateinit var cacheProvider: Provider<*>
    lateinit var restorerProvider: Provider<*>
    lateinit var sessionLifecycleObserverProvider: Provider<*>
    lateinit var localSessionStoreProvider: Provider<*>
    lateinit var eventScopeProvider: Provider<*>
    lateinit var lifecycleOwnerProvider: Provider<*>
    lateinit var migrationProvider: Provider<*>
    lateinit var remoteUserStoreProvider: Provider<*>
    lateinit var webViewPluginProvider: Provider<*>
    lateinit var newSessionPluginProvider: Provider<*>
    lateinit var permitRefreshPluginProvider: Provider<*>
    lateinit var getPriorSessionUseCaseProvider: Provider<*>
}
