package com.cylanix.core.libs.accountsession

import account.model.HintUnset
import account.model.SessionAction
import androidx.lifecycle.LifecycleOwner
import app.accountsession.delta.DeltaTimeHolder
import app.config3.AppConfig2
import app.config3.AppDomain2
import app.config3.ConfigProvider
import app.ioc.CoreIoC
import app.secure.ProductSessionStore
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.core.libs.accountsession.corewebview.AccountSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.NewSessionCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.corewebview.PermitRefreshCoreWebViewPlugin
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.store.LocalSessionStore
import com.cylanix.core.libs.accountsession.store.RemoteUserStore
import com.cylanix.core.libs.accountsession.usecase.GetPriorSessionUseCase
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import com.cylanix.core.libs.accountcommon.toProductKey

/**
 * Manages the account session of the configured app domain.
 */
class SessionManager {
    lateinit var coreIoC: CoreIoC
    lateinit var localSessionStore: LocalSessionStore
    lateinit var coroutineScope: CoroutineScope
    lateinit var mainCoroutineScope: CoroutineScope
    var lifecycleObserver: SessionLifecycleObserver? = null
    var lifecycleOwner: LifecycleOwner? = null
    

    companion object {
        /**
         * Shared instance created on first access; every lateinit field must be set before any
         * method runs, or access throws.
         */
        val defaultLazy = lazy {
            SessionManager()
        }
    }

    var deltaTimeHolder: DeltaTimeHolder? = null
    lateinit var remoteSessionStore: RemoteUserStore
    /**
     * Resolved again on each access; null when no ConfigProvider is registered or it has no
     * current config.
     */
    val config: AppConfig2?
        get() {
            val configProvider = coreIoC.resolve(ConfigProvider::class.java)
            return configProvider?.getCurrentConfig()
        }

    lateinit var coreWebViewPluginRegistry: WebViewPluginBase
    lateinit var accountSessionCoreWebViewPlugin: AccountSessionCoreWebViewPlugin
    lateinit var newSessionCoreWebViewPlugin: NewSessionCoreWebViewPlugin
    lateinit var refreshPermitCoreWebViewPlugin: PermitRefreshCoreWebViewPlugin

    lateinit var sessionRequestCache: SessionRequestCache
    lateinit var sessionUseCase: GetPriorSessionUseCase
    lateinit var productSessionStore: ProductSessionStore
    lateinit var accountAnalyticsTracker: AccountAnalyticsTracker
        /**
         * Check if we have a valid session.
         * @return A [CompletableDeferred<Boolean>] indicating whether a session exists for the passed [appDomain],
         * or `false` when no app domain is configured.
         */
        fun checkValidSession(appDomain: AppDomain2): CompletableDeferred<Boolean> {
            // The configured app domain only gates the check; the lookup uses the passed
            // appDomain. With no configured domain, false is returned already completed.
            config?.appDomain?.let { it.toProductKey() }?.let {
                val completablePriorSession: CompletableDeferred<Boolean> = CompletableDeferred()

                coroutineScope.launch {
                    sessionUseCase.getPriorSession(this@SessionManager, appDomain)
                        .let {
                            // True for any non-null prior session.
                            completablePriorSession.complete(it != null)
                        }
                }

                return completablePriorSession
            }
            return CompletableDeferred(false)
        }

        /**
         * Get our authentication status
         * @return auth status for the configured app domain
         */
        fun getAuthenticationStatus() : CompletableDeferred<AuthenticationStatus> {
            // With no configured domain the result is UNAUTHENTICATED at once; otherwise
            // completing the deferred is left to the use case.
            config?.appDomain?.let { it.toProductKey() }?.let { sessionTypeName ->
                val completableAuthStatus: CompletableDeferred<AuthenticationStatus> = CompletableDeferred()
                coroutineScope.launch {
                    sessionUseCase.getAuthenticationStatus(completableAuthStatus, this@SessionManager, sessionTypeName)
                }
                return completableAuthStatus
            }
            return CompletableDeferred(AuthenticationStatus.UNAUTHENTICATED)
        }
        /**
         * Gets the prior session
         * @return A [CompletableDeferred<PrivateSessionDataType>] of the prior session data.
         */
        fun getPriorSession(): CompletableDeferred<PrivateSessionDataType> {
            val completablePriorSession: CompletableDeferred<PrivateSessionDataType> = CompletableDeferred()
            coroutineScope.launch {
                sessionUseCase.getSessionLocal(this@SessionManager)?.let {
                    completablePriorSession.complete(it)
                }
            }
            return completablePriorSession
        }

        /**
         * Get a session for the configured app domain, reusing a pending request when the cache has one.
         */
        fun getSessionAsync(domain: String? = null, hint: SessionAction = HintUnset.Unset): Deferred<PrivateSessionDataType?> {
            val appDomain = config?.appDomain
            appDomain?.let { appDomain ->
                val sessionTypeName = appDomain.toProductKey()
                // second is false when the cache already holds a request for this type and hint;
                // then no new fetch is launched and callers share the cached deferred.
                val completableSession = sessionRequestCache.acquire(sessionTypeName, hint)
                with(completableSession) {
                    if (!this.second) {
                        return this.first.deferred
                    }
                    coroutineScope.launch {
                        sessionUseCase.getSessionRemotely(completableSession.first, hint, sessionTypeName, domain, this@SessionManager)
                    }
                    return this.first.deferred
                }
            }
            // No configured app domain gives an already-completed null.
            return CompletableDeferred(null)
        }

        fun initialize() {
            // Registered first so later CoreIoC lookups, such as from the lifecycle observer or
            // web view actions, find this instance.
            coreIoC.register(SessionManager::class.java, this)
            coreWebViewPluginRegistry.registerPlugin(accountSessionCoreWebViewPlugin)
            coreWebViewPluginRegistry.registerPlugin(newSessionCoreWebViewPlugin)
            coreWebViewPluginRegistry.registerPlugin(refreshPermitCoreWebViewPlugin)

            // Runs on the main scope, unlike the other calls here, which use coroutineScope.
            mainCoroutineScope.launch {
                sessionUseCase.refreshRemoteSession(this@SessionManager)
            }
        }

        fun clearSession(clearCookies: Boolean = true, reason: DeleteSessionReasons) {
            config?.appDomain?.let { appDomain ->
                val sessionTypeName = appDomain.toProductKey()
                // The local store is told of the change synchronously, before the asynchronous
                // clear task is launched.
                localSessionStore.onSessionChanged(sessionTypeName)
                coroutineScope.launch {
                    sessionUseCase.performClearSessionTask(this@SessionManager, sessionTypeName, reason, clearCookies)
                }
            }
        }
}
