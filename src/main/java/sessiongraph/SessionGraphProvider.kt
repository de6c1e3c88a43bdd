package sessiongraph

import app.inject.Provider
import app.inject.ScopedProvider
import app.secure.ProductSessionStore
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountsession.SessionLifecycleObserver
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteSessionStore
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.store.SessionStoreHelper
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.CountryEligibilityCheck
import com.cylanix.core.libs.accountsession.usecase.ObserveGeolocationTokensUseCase
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the session graph's LocalSessionStore from its thirteen bindings, in the order the graph
 * hands them.
 */
class SessionGraphProvider(
    module: Any?,
    private val scope: ScopedProvider<*>,
    private val ioScope: ScopedProvider<*>,
    private val productSessionStore: ScopedProvider<*>,
    private val remoteSessionStore: ScopedProvider<*>,
    private val requestCache: ScopedProvider<*>,
    private val expiryCoordinatorFactory: ScopedProvider<*>,
    private val logEventUseCase: ScopedProvider<*>,
    private val biometricsSessionUseCase: ScopedProvider<*>,
    private val countryEligibilityCheck: ScopedProvider<*>,
    private val geolocationTokensObserver: ScopedProvider<*>,
    private val lifecycleObserver: ScopedProvider<*>,
    private val sessionEventEmitter: ScopedProvider<*>,
    private val coreIoC: ScopedProvider<*>,
) : Provider<Any?> {
    override fun get(): Any = LocalSessionStore(
        scope = scope.get() as CoroutineScope,
        persistentDataSource = productSessionStore.get() as ProductSessionStore,
        remoteSessionStore = remoteSessionStore.get() as RemoteSessionStore,
        requestCache = requestCache.get() as SessionRequestCache,
        logEventUseCase = logEventUseCase.get() as AccountAnalyticsTracker,
        biometricsSessionUseCase = biometricsSessionUseCase.get() as BiometricsSessionUseCase,
        isBiometricsAllowedUseCase = countryEligibilityCheck.get() as CountryEligibilityCheck,
        geolocationTokensObserver = geolocationTokensObserver.get() as ObserveGeolocationTokensUseCase,
        appLifecycleObserver = lifecycleObserver.get() as SessionLifecycleObserver,
        sessionExpiryCoordinatorFactory = expiryCoordinatorFactory.get() as SessionStoreHelper,
        coreWebViewSessionCache = sessionEventEmitter.get() as SessionEventEmitter,
        coreIoC = coreIoC.get() as CoreIoC,
        ioCoroutineScope = ioScope.get() as CoroutineScope,
    )
}
