/*
 * Builds session, auth, cookie and networking objects from three ScopedProviders whose meaning
 * depends on the id: each case reads every provider once, in order, and casts the results to that
 * case's three constructor inputs. Nothing is cached, so each get() call builds a new object. The
 * CookieSynchronizer built by id 1 is the type id 0 expects from its first provider, and ids 3 and
 * 4 take the same trio of client holder, coroutine scope and CoreIoC.
 */
package app.factories

import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.store.SessionEventEmitter
import com.cylanix.core.libs.accountsession.usecase.DeviceMarkersUseCase
import com.cylanix.core.libs.accountsession.usecase.GetPriorSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.PresentModalSessionWebViewUseCase
import com.cylanix.coremodules.webview.auth.AuthUseCase
import app.cookies2.CookieStore
import app.cookies2.CookieSynchronizer
import app.cookies2.DateProvider
import app.config5.ConfigResolver
import app.inject.Provider
import inject.ScopedProvider
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import app.network2.NetworkClientHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import user.GetUserUseCaseFactory
import webview.CoreWebViewConfigStore

/**
 * tokenRegistry is accepted but not stored.
 */
public class ServiceProvider(tokenRegistry: Any, private val firstProvider: ScopedProvider, private val secondProvider: ScopedProvider, private val thirdProvider: ScopedProvider, private val switchId: Int) : Provider<Any?> {

    override fun get(): Any {
        return when (switchId) {
            // Each provider must yield exactly the type named here; a mismatched or null value
            // makes the cast throw when get() is called, not when this provider is constructed.
            0 -> AuthUseCase(
                cookieUseCase = firstProvider.get() as CookieSynchronizer,
                configProvider = secondProvider.get() as ConfigResolver,
                configStore = thirdProvider.get() as CoreWebViewConfigStore
            )
            1 -> CookieSynchronizer(
                coreConfigProvider = firstProvider.get() as ConfigResolver,
                cookieStore = secondProvider.get() as CookieStore,
                dateProvider = thirdProvider.get() as DateProvider
            )
            // Interceptors: basic auth, delta-T, core px.
            2 -> OkHttpClient.Builder()
                .addInterceptor(firstProvider.get() as Interceptor)
                .addInterceptor(secondProvider.get() as Interceptor)
                .addInterceptor(thirdProvider.get() as Interceptor)
                .build()
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
            3 -> GetPriorSessionUseCase(
                retrofitFactory = firstProvider.get() as NetworkClientHolder,
                coroutineScope = secondProvider.get() as CoroutineScope,
                coreIoC = thirdProvider.get() as CoreIoC
            )
            // Takes the same three inputs as id 3 in the same order, so one provider trio can back
            // both bindings.
            4 -> GetUserUseCaseFactory(
                retrofitFactory = firstProvider.get() as NetworkClientHolder,
                scope = secondProvider.get() as CoroutineScope,
                coreIoC = thirdProvider.get() as CoreIoC
            )
            // Ids outside 0 to 5, negatives included, skip past this case to the final branch and
            // build PresentModalSessionWebViewUseCase.
            5 -> NewSessionCoreWebViewPlugin(
                coroutineScope = firstProvider.get() as CoroutineScope,
                coreWebViewSessionCache = secondProvider.get() as SessionEventEmitter,
                setDeviceMarkerUseCase = thirdProvider.get() as DeviceMarkersUseCase
            )
            else -> PresentModalSessionWebViewUseCase(
                scope = firstProvider.get() as CoroutineScope,
                presentModalWebViewUseCase = secondProvider.get() as ModalWebViewUseCase,
                sessionWebViewPlugin = thirdProvider.get() as AccountSessionCoreWebViewPlugin
            )
        }
    }
}
