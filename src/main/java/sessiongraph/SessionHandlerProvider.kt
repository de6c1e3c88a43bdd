package sessiongraph

import app.inject.Provider
import app.inject.ScopedProvider
import app.network2.NetworkClientHolder
import app.secure.ProductSessionStore
import com.cylanix.core.libs.accountsession.corewebview.PermitRefreshCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.RemoteSessionStore
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.DeleteSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.GetSessionWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.ObserveGeolocationTokensUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshSessionUseCase
import coreioc.CoreIoC
import date.DateFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * The session graph's bindings of five other bindings; [variant] picks the one that get() builds,
 * from the five providers in the order the graph hands them.
 */
class SessionHandlerProvider(
    module: Any?,
    private val first: ScopedProvider<*>,
    private val second: ScopedProvider<*>,
    private val third: ScopedProvider<*>,
    private val fourth: ScopedProvider<*>,
    private val fifth: ScopedProvider<*>,
    private val variant: Int,
) : Provider<Any?> {
    override fun get(): Any = when (variant) {
        0 -> ObserveGeolocationTokensUseCase(
            sessionDataSource = third.get() as ProductSessionStore,
            coreWebViewSessionCache = fifth.get() as SessionEventEmitter,
            refreshPermitUseCase = fourth.get() as RefreshPermitUseCase,
            coroutineScope = first.get() as CoroutineScope,
            ioc = second.get() as CoreIoC,
        )
        1 -> PermitRefreshCoreWebViewPlugin(
            sessionDataSource = third.get() as ProductSessionStore,
            coreWebViewSessionCache = fifth.get() as SessionEventEmitter,
            refreshPermitUseCase = second.get() as RefreshPermitUseCase,
            coroutineScope = first.get() as CoroutineScope,
            coreIoC = fourth.get() as CoreIoC,
        )
        2 -> RefreshSessionUseCase(
            first.get() as NetworkClientHolder, second.get() as CoroutineScope, third.get() as DateFormatter,
            fourth.get() as CoreIoC, fifth.get() as RequestCache,
        )
        else -> RemoteSessionStore(
            first.get() as CoroutineScope, second.get() as RefreshSessionUseCase,
            third.get() as GetSessionWithUIUseCase, fourth.get() as DeleteSessionUseCase,
            fifth.get() as SessionRequestCache,
        )
    }
}
