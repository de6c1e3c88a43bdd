package com.cylanix.core.libs.accountsession

import account.model.AccountSession
import account.model.HintUnset
import account.model.PriorSession
import account.model.SessionAction
import androidx.lifecycle.LifecycleOwner
import app.accountsession.delta.DeltaTimeHolder
import app.config3.AppConfig2
import app.config3.AppDomain
import app.config3.ConfigProvider
import app.auth.Request2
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
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import com.cylanix.core.libs.accountcommon.toProductKey

/**
 * Manages the account session of the configured app domain. The account library's provider graph
 * (ProviderFactory, index 9) sets every field before [initialize] runs.
 */
class SessionManager {
    lateinit var ioc: CoreIoC
    internal lateinit var localSessionStore: LocalSessionStore
    lateinit var scope: CoroutineScope
    lateinit var eventScope: CoroutineScope
    lateinit var sessionLifecycleObserver: SessionLifecycleObserver
    var lifecycleOwner: LifecycleOwner? = null
    internal var deltaTimeHolder: DeltaTimeHolder? = null
    internal lateinit var remoteUserStore: RemoteUserStore
    lateinit var webViewPlugin: WebViewPluginBase
    lateinit var accountSessionPlugin: AccountSessionCoreWebViewPlugin
    lateinit var newSessionPlugin: NewSessionCoreWebViewPlugin
    internal lateinit var permitRefreshPlugin: PermitRefreshCoreWebViewPlugin
    internal lateinit var requestCache: SessionRequestCache
    lateinit var getPriorSessionUseCase: GetPriorSessionUseCase
    internal lateinit var productSessionStore: ProductSessionStore
    lateinit var accountSessionUseCase: AccountAnalyticsTracker
    val logEventUseCase: AccountAnalyticsTracker get() = accountSessionUseCase

    companion object {
        /**
         * Shared instance created on first access; every lateinit field must be set before any
         * method runs, or access throws.
         */
        val defaultLazy = lazy {
            SessionManager()
        }

        val instance: SessionManager get() = defaultLazy.value
    }

    /**
     * Resolved again on each access; null when no ConfigProvider is registered or it has no
     * current config.
     */
    val config: AppConfig2?
        get() {
            val configProvider = ioc.resolve(ConfigProvider::class.java)
            return configProvider?.getCurrentConfig()
        }

    @JvmName("currentConfig")
    fun getConfig(): AppConfig2? = config

    @JvmName("currentLocalSessionStore")
    internal fun getLocalSessionStore(): LocalSessionStore = localSessionStore

    /**
     * Check if we have a valid session.
     * @return A [CompletableDeferred<Boolean>] indicating whether a session exists for the passed [appDomain],
     * or `false` when no app domain is configured.
     */
    fun checkValidSession(appDomain: AppDomain): CompletableDeferred<Boolean> {
        // The configured app domain only gates the check; the lookup uses the passed
        // appDomain. With no configured domain, false is returned already completed.
        config?.appDomain?.let { it.toProductKey() }?.let { productKey ->
            val completableValidSession: CompletableDeferred<Boolean> = CompletableDeferred()

            scope.launch {
                checkValidSessionBody(productKey, completableValidSession, appDomain)
            }

            return completableValidSession
        }
        return CompletableDeferred(false)
    }

    fun validateSessionAsync(appDomain: AppDomain): CompletableDeferred<Boolean> = checkValidSession(appDomain)

    /**
     * Get our authentication status
     * @return auth status for the configured app domain
     */
    fun getAuthenticationStatus(): CompletableDeferred<AuthenticationStatus> {
        // With no configured domain the result is UNAUTHENTICATED at once; otherwise
        // completing the deferred is left to the body.
        config?.appDomain?.let { it.toProductKey() }?.let { productKey ->
            val completableAuthStatus: CompletableDeferred<AuthenticationStatus> = CompletableDeferred()
            scope.launch {
                getAuthenticationStatusBody(productKey, completableAuthStatus)
            }
            return completableAuthStatus
        }
        return CompletableDeferred(AuthenticationStatus.UNAUTHENTICATED)
    }

    /**
     * Gets the prior session
     * @return A [CompletableDeferred] of the prior session data.
     */
    fun getPriorSession(): CompletableDeferred<PriorSession?> {
        val completablePriorSession: CompletableDeferred<PriorSession?> = CompletableDeferred()
        scope.launch {
            getPriorSessionBody(completablePriorSession)
        }
        return completablePriorSession
    }

    /**
     * Get a session for the configured app domain, reusing a pending request when the cache has one.
     */
    fun getSessionAsync(queryParams: String? = null, hint: SessionAction = HintUnset.Unset): Deferred<AccountSession?> {
        val appDomain = config?.appDomain
        appDomain?.let { appDomain ->
            val productKey = appDomain.toProductKey()
            // second is false when the cache already holds a request for this type and hint;
            // then no new fetch is launched and callers share the cached deferred.
            val (request: Request2, created) = requestCache.acquire(productKey, hint)
            @Suppress("UNCHECKED_CAST")
            val deferred = request.deferred as Deferred<AccountSession?>
            if (!created) {
                return deferred
            }
            scope.launch {
                getSessionAsyncBody(request, hint, productKey, queryParams)
            }
            return deferred
        }
        // No configured app domain gives an already-completed null.
        return CompletableDeferred(null)
    }

    /** The session for [hint]; the configured app domain decides the product. */
    suspend fun getSession(hint: SessionAction, appDomain: AppDomain?): AccountSession? =
        getSessionAsync(null, hint).await()

    fun initialize() {
        // Registered first so later CoreIoC lookups, such as from the lifecycle observer or
        // web view actions, find this instance.
        ioc.register(SessionManager::class.java, this)
        webViewPlugin.registerPlugin(accountSessionPlugin)
        webViewPlugin.registerPlugin(newSessionPlugin)
        webViewPlugin.registerPlugin(permitRefreshPlugin)
        initializeBody()
        startSessionRefresh()
    }

    /** Renews the stored session with its login token when the stored one is no longer valid. */
    fun startSessionRefresh() {
        // Runs on the event scope, unlike the other calls here, which use scope.
        eventScope.launch {
            getSessionAsync(null, HintUnset.StoredLoginToken).await()
        }
    }

    /**
     * The session server ended the session by a panic logout: the stored session goes, and a new
     * one is asked for with [action] as its hint.
     */
    fun requestResign(action: SessionAction) {
        config?.appDomain?.let { appDomain ->
            val productKey = appDomain.toProductKey()
            localSessionStore.onSessionChanged(productKey)
            scope.launch {
                localSessionStore.setLocalSession(null, productKey)
                getSessionAsync(hint = action)
            }
        }
    }

    fun clearSession(clearCookies: Boolean = true, reason: DeleteSessionReasons) {
        config?.appDomain?.let { appDomain ->
            val productKey = appDomain.toProductKey()
            // The local store is told of the change synchronously, before the asynchronous
            // clear task is launched.
            localSessionStore.onSessionChanged(productKey)
            scope.launch {
                performClearSessionBody(productKey, reason, clearCookies)
            }
        }
    }
}
