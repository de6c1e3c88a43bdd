/*
 * Implements IAccount by forwarding each call to the session, terms, verification, biometrics or
 * modal components it is built with. Most methods create a deferred or take one from a component
 * and launch a coroutine on the shared coroutineScope to fill or watch it. They hand that deferred
 * back without waiting for the coroutine. The deep-link router, the URL launcher and the action
 * handler are resolved or built lazily on first use.
 */
package com.cylanix.core.libs.account

import account.model.AccountSessionHint
import account.model.HintUnset
import account.model.IAccount
import account.model.IAccountSession
import app.config3.AppDomain
import app.params.QueryParamsHolder
import com.cylanix.core.libs.accountbiometrics.AccountBiometrics
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import com.cylanix.core.libs.accountprove.AccountProveSetup
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountterms.AccountTerms
import com.cylanix.core.libs.accountverification.AccountVerification
import com.cylanix.core.libs.account.plugins.AppSettingsPlugin
import com.cylanix.core.libs.account.plugins.PhoneLinkPlugin
import com.cylanix.coremodules.webview.plugins.WebViewPluginBase
import coreioc.CoreIoC
import coredeeplinks.ICoreDeepLinks
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import account.model.User
import account.model.PriorSession
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.cylanix.core.libs.accountcommon.toProductKey
import selrelia.AccountSelreLia

/**
 * Account SDK implementation.
 */
public class Account internal constructor(
    internal val ioc: CoreIoC,
    val sessionManager: SessionManager,
    internal val accountTerms: AccountTerms,
    internal val accountVerification: AccountVerification,
    internal val accountTmx: AccountSelreLia,
    internal val accountProve: AccountProveSetup,
    internal val accountBiometrics: AccountBiometrics,
    internal val getAppDomainFromDeepLinkUseCase: QueryParamsHolder,
    val logEventUseCase: AccountAnalyticsTracker,
    internal val coroutineScope: CoroutineScope,
    internal val coreWebViewPluginRegistry: WebViewPluginBase,
    internal val phoneBlockPlugin: PhoneLinkPlugin,
    internal val appSettingsPlugin: AppSettingsPlugin,
    internal val presentModalWebViewUseCase: ModalWebViewUseCase,
) : IAccount {

    /** Accepts the terms for [appDomain]. */
    override fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> {
        // The terms component creates the deferred, and the caller gets that same object, so the
        // caller and awaitAcceptTerms see one result.
        val deferred = accountTerms.acceptTermsAsync(appDomain)
        // awaitAcceptTerms runs on the shared scope, so this method returns without waiting for
        // acceptance to finish.
        coroutineScope.launch {
            awaitAcceptTerms(deferred)
        }
        return deferred
    }

    /** Check if current session has required authentication. */
    fun getAuthenticationStatus(appDomain: AppDomain?): CompletableDeferred<AuthenticationStatus?> {
        // Nothing in this method completes the deferred; awaitAuthenticationStatus receives it and
        // is the only shown code that can fill it.
        val deferred = CompletableDeferred<AuthenticationStatus?>()
        coroutineScope.launch {
            awaitAuthenticationStatus(appDomain, deferred)
        }
        return deferred
    }

    /**
     * This is the interface entry point, returning the same CompletableDeferred as
     * getAuthenticationStatus but typed as a read-only Deferred.
     */
    override fun authenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus?> = getAuthenticationStatus(appDomain)

    /** Session of the currently configured app domain, if available. */
    fun getPriorSession(): CompletableDeferred<PriorSession?> {
        // This follows the same pattern: an empty deferred is handed to awaitPriorSession inside a
        // coroutine and returned at once.
        val deferred = CompletableDeferred<PriorSession?>()
        coroutineScope.launch {
            awaitPriorSession(deferred)
        }
        return deferred
    }

    /**
     * Async get session for [appDomain] using [hint].
     */
    override fun getSessionAsync(hint: AccountSessionHint, appDomain: AppDomain?): CompletableDeferred<IAccountSession?> {
        val deferred = CompletableDeferred<IAccountSession?>()
        coroutineScope.launch {
            // The lookup runs inside the coroutine rather than on the caller's thread, and a null
            // session completes the deferred with null.
            deferred.complete(sessionManager.getSession(hint, appDomain))
        }
        return deferred
    }

    /**
     * Async get user for [appDomain] using [hint].
     */
    override fun getUserAsync(hint: AccountSessionHint, appDomain: AppDomain?): CompletableDeferred<Result<IAccountUser?>> {
        val deferred = CompletableDeferred<Result<IAccountUser?>>()
        coroutineScope.launch {
            // awaitUser fills a fresh inner deferred, and the coroutine suspends on it. Whatever
            // User it yields, null included, is wrapped in Result.success.
            deferred.complete(Result.success(CompletableDeferred<User?>().also { awaitUser(hint, appDomain, it) }.await()))
        }
        return deferred
    }

    /** Flow observable for session changes. */
    fun sessionFlow(): Flow<Any?>? = sessionManager.getConfig()?.appDomain?.let {
        // This yields null when there is no config or no app domain; otherwise it returns the
        // store's observable keyed by that domain's product key.
        sessionManager.getLocalSessionStore().getObservable(it.toProductKey())
    }

    /**
     * Records user interaction for session expiry tracking.
     *
     * Restarts the expiry timer for the given product key and tracks analytics.
     * Does nothing if no session is configured.
     */
    override fun onUserInteractionDetected() {
        // Either early return leaves the expiry timer untouched and logs nothing.
        val domain = sessionManager.getConfig()?.appDomain ?: return
        val productKey = domain.toProductKey() ?: return

        val store = sessionManager.getLocalSessionStore()
        // This is called on every detected interaction, so the timer for this product key is
        // started again each time.
        store.expiryCoordinator.startExpiryTimer(productKey)
        // The event goes through the session manager's tracker, not this class's logEventUseCase.
        sessionManager.logEventUseCase.trackEvent(null, "Account.UserInteractionDetected")
    }

    /** Verify user with AppDomain. */
    override fun verifyUserAsync(appDomain: AppDomain?): CompletableDeferred<Boolean> {
        // Without a domain of its own the flow runs for the configured one.
        val deferred = accountVerification.verifyUserAsync(appDomain ?: sessionManager.getConfig()!!.appDomain)
        // The deferred comes from accountVerification, and awaitVerification watches it on the
        // shared scope while the caller already holds it.
        coroutineScope.launch {
            awaitVerification(deferred)
        }
        return deferred
    }

    override fun setupMFAAsync(appDomain: AppDomain?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        coroutineScope.launch {
            // The MFA flow completes the deferred when its modal ends.
            setupMFA(appDomain, deferred)
        }
        return deferred
    }

    override fun presentAccountSupport(appDomain: AppDomain?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        coroutineScope.launch {
            // This calls the two-argument overload of presentAccountSupport, which receives the
            // deferred; this one-argument method only launches it.
            presentAccountSupport(appDomain, deferred)
        }
        return deferred
    }

    override fun registerDeepLink(linkPath: String, handler: suspend (IAccount, String) -> Unit) {
        // Reading deepLinkRouter.value resolves ICoreDeepLinks on the first registration and
        // throws IllegalArgumentException if it is not registered. The handler is wrapped in a
        // DeepLinkCallback bound to this account, which reports every link as handled.
        deepLinkRouter.value.registerPath(linkPath, DeepLinkCallback(this, handler))
    }

    /**
     * Once resolution succeeds, the router is cached, so CoreIoC is queried only once per Account.
     */
    internal val deepLinkRouter = lazy {
        requireNotNull(ioc.resolve(ICoreDeepLinks::class.java)) {
            "Please ensure that ICoreDeepLinks is registered on CoreIoC"
        }
    }

    /**
     * This is built on first access from phoneBlockPlugin. It starts an activity only for URLs
     * matching that plugin's patterns.
     */
    private val externalUrlLauncher by lazy { ExternalUrlLauncher(phoneBlockPlugin) }

    /**
     * This is created on first access and bound to this Account, whose tracker and modal web view
     * use case it calls.
     */
    internal val accountActionHandler by lazy { AccountActionHandler(this) }

    /**
     * Registers the account's deep links on first use (the UM account's initialize forces it once
     * the plugins are in place).
     */
    internal val secondaryLazy = lazy { runDeepLinksRegistration() }

    companion object {
        @JvmField
        internal val intentFactory = lazy(com.cylanix.core.libs.account.plugins.register.AccountIntentFactory())
    }
}
