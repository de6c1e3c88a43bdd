package sessiongraph

import app.constants2.IntegrationComponents
import app.inject.Provider
import app.inject.ScopedProvider
import app.network2.NetworkClientHolder
import app.secure.DeviceMarkerStore
import app.secure.ProductSessionStore
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteUserStore
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.AnalyticsUseCase
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkerLookup
import com.cylanix.core.libs.accountsession.usecase.GetSessionWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.OnboardUserWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshPermitUseCase
import com.cylanix.coremodules.ioc.IocContainer
import coreioc.CoreIoC
import crypto.CipherHelper
import crypto.CipherProvider
import crypto.KeyProvider
import kotlinx.coroutines.CoroutineScope
import user.GetUserUseCaseFactory

/**
 * The session graph's bindings of four other bindings; [variant] picks the one that get() builds,
 * from the four providers in the order the graph hands them.
 */
class SessionBinding(
    module: Any?,
    private val first: ScopedProvider<*>,
    private val second: ScopedProvider<*>,
    private val third: ScopedProvider<*>,
    private val fourth: ScopedProvider<*>,
    private val variant: Int,
) : Provider<Any?> {
    override fun get(): Any = when (variant) {
        0 -> GetSessionWithUIUseCase(
            first.get() as CoreIoC, second.get() as CoroutineScope,
            third.get() as PresentModalSessionWebViewUseCase, fourth.get() as SessionEventEmitter,
        )
        1 -> ProductSessionStore(
            first.get() as CoreIoC, second.get() as CipherHelper, third.get() as KeyProvider,
            fourth.get() as CipherProvider,
        )
        2 -> AccountSessionCoreWebViewPlugin(
            first.get() as CoroutineScope, second.get() as CoreIoC, third.get() as IntegrationComponents,
            fourth.get() as SessionRequestCache,
        )
        3 -> OnboardUserWithUIUseCase(
            first.get() as IocContainer, second.get() as CoroutineScope,
            third.get() as PresentModalSessionWebViewUseCase, fourth.get() as SessionEventEmitter,
        )
        4 -> RefreshPermitUseCase(
            first.get() as NetworkClientHolder, second.get() as CoroutineScope, third.get() as CoreIoC,
            fourth.get() as RequestCache,
        )
        5 -> RemoteUserStore(
            first.get() as LocalSessionStore, second.get() as SessionRequestCache, third.get() as GetUserUseCaseFactory,
            fourth.get() as CoroutineScope,
        )
        6 -> AnalyticsUseCase(
            first.get() as DeviceMarkerLookup, second.get() as AccountAnalyticsTracker, third.get() as CoreIoC,
            fourth.get() as CoroutineScope,
        )
        else -> DeviceMarkerStore(
            first.get() as CoreIoC, second.get() as CipherHelper, third.get() as KeyProvider,
            fourth.get() as CipherProvider,
        )
    }
}
