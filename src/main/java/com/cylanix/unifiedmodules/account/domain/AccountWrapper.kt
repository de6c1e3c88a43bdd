/*
 * Exposes the core account from AccountProvider to the app and to web pages through one object.
 * initialize registers dependencies in the account's ioc container, sets up observability, starts
 * the session manager, and registers the web view plugins and auth provider. It then starts
 * collecting the session flow and forwards each emission to SendJsSessionEventUseCase. Each public
 * method fetches the account anew, awaits one deferred call and maps the result to a DTO. Apart
 * from getUser, failures end as null or false rather than as exceptions.
 */
package com.cylanix.unifiedmodules.account.domain

import android.util.Log
import biometrics.IAccountBiometrics
import app.config2.LogResponseHandler
import com.cylanix.android.awtmx.AWTmx
import com.cylanix.android.awtmx.TmxProfiler
import idscan.IncodeIdScanPlugin
import com.cylanix.core.libs.account.AccountProvider
import com.cylanix.core.libs.account.CoreWebViewAuthProvider
import com.cylanix.core.libs.account.plugins.AccountPlugin
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.libs.loggerum.LoggerUM
import com.google.gson.Gson
import app.config3.AppDomain
import app.config3.ICoreConfig
import logging.LoggerFactory
import mapper.UserMapper
import account.model.HintUnset
import account.model.SessionAction
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO
import com.cylanix.unifiedmodules.account.plugin.TermsDTO
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO
import account.model.IAccount
import account.model.User
import usecase.SendJsSessionEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.cylanix.core.libs.account.Account
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import app.auth.SessionOutcome
import mapping.toSessionDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements both AccountDataSource and AccountRepository over the same account, so one instance
 * can serve either role.
 */
internal class AccountWrapper(
    private val userMapper: UserMapper,
    private val coroutineScope: CoroutineScope,
    private val sendJsSessionEventUseCase: SendJsSessionEventUseCase,
    ) : AccountDataSource, AccountRepository {

    /**
     * Becomes true only after every step of initialize before it returns without throwing.
     */
    private var initialized = false

    /** The core account that this wrapper hands the page's calls to. */
    val account: Account get() = AccountProvider.getAccount()

    // Gates user lookups until the account client's session flow has emitted
    var sessionObserved = false
        private set

    override fun initialize() {
        AccountProvider.getAccount().apply {
            // register various SDK dependencies, so they are available for consumption via the coreIoc
            ioc.register(IAccount::class.java, this)
            // runCatching captures any exception in this block and discards it, so logger and
            // observability setup are best-effort and initialize still goes on to
            // sessionManager.initialize().
            runCatching {
                // A logger is registered only when the container has none, so an existing
                // LoggerFactory is kept.
                if (ioc.resolve(LoggerFactory::class.java) == null) {
                    val logger = LoggerUM.lazyLogger.value
                    try {
                        ioc.register(LoggerFactory::class.java, logger)
                    } catch (e: Exception) {
                        // This rethrow is itself caught by the enclosing runCatching, so it never
                        // leaves initialize.
                        throw IllegalStateException("LoggerUM already initialized and registered. Please only call initialize once")
                    }
                }

                require("8.1.3".isNotBlank()) { "UM_ACCOUNT_LIBRARY_VERSION must not be blank" }
                AccountUmObservability.initialize(
                    version = "8.1.3",
                    iocProvider = ProviderFactory(0)
                )
                AccountUmObservability.identifySession(null, null)
            }
            // This call and every step after it sit outside runCatching, so a failure here
            // propagates out of initialize. initialized then stays false and session observation
            // never starts.
            sessionManager.initialize()
            // initialize and register all relevant Web View Plugins, so interaction with the domain can take place from a web page
            // (the terms plugin, modal.AccountWebViewPlugin over accountTerms.presentModalWebViewUseCase, is left out: no
            // file holds it or says what it serves)
            accountVerification.pluginRegistry.registerPlugin(IncodeIdScanPlugin(accountVerification.incodeHandler.value))
            accountTmx.run {
                // ICoreConfig, with its context set, must be registered before initialize is
                // called, or an IllegalArgumentException ends initialization here.
                val config = ioc.resolve(ICoreConfig::class.java)
                    ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
                val context = config.context
                    ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
                // The factory result is cast to AWTmx, so a factory returning another type throws
                // ClassCastException.
                pluginRegistry.registerPlugin(TmxProfiler(awTmxFactory(context) as AWTmx, responseHandler = LogResponseHandler()))
            }
            accountProve.pluginRegistry.registerPlugin(accountProve.plugin)
            accountBiometrics.run {
                pluginRegistry.registerPlugin(biometricsPlugin)
                // this@apply is the account, so the biometrics object lands in the account's ioc
                // rather than its own.
                this@apply.ioc.register(IAccountBiometrics::class.java, this)
            }
            coreWebViewPluginRegistry.registerPlugin(phoneBlockPlugin)
            coreWebViewPluginRegistry.registerPlugin(appSettingsPlugin)

            // Inside apply, this.coroutineScope is the account's scope, not the wrapper's
            // constructor scope.
            coreWebViewPluginRegistry.registerPlugin(
                AccountPlugin(
                    account = this,
                    scope = this.coroutineScope,
                    jsonFormatter = Gson()
                ),
            )

            CoreWebView.authProvider = CoreWebViewAuthProvider(account = this, coroutineScope = this.coroutineScope)

            // force the lazily created value to be initialized
            secondaryLazy.value
        }

        initialized = true

        // Runs only after every registration above has succeeded, so JS session events are never
        // sent from a half-initialized account.
        observeSessionChanges()
    }

    private fun observeSessionChanges() {
        coroutineScope.launch {
            // When sessionFlow() returns null, the coroutine ends without collecting and
            // sessionObserved stays false.
            AccountProvider.getAccount().sessionFlow()?.collect { session ->
                // Any emission sets the flag, a null session included. Nothing resets it.
                sessionObserved = true
                // Emissions are forwarded one at a time in the order the flow produces them.
                sendJsSessionEventUseCase(session)
            }
        }
    }

    /**
     * Returns null when the account has no session flow. An emission that is not a SessionOutcome,
     * or that carries no session, maps to a null DTO.
     */
    fun getObservableSession(): Flow<SessionDTO?>? =
        AccountProvider.getAccount()
            .sessionFlow()
            ?.map { (it as? SessionOutcome)?.session?.toSessionDTO() }

    /**
     * Unlike the other lookups, this does not go through safeClientCall, so an exception thrown by
     * await reaches the caller. A failed result or a non-User value yields null.
     */
    override suspend fun getUser(): AccountUser? = withContext(Dispatchers.Main) {
        val user = AccountProvider.getAccount()
            .getUserAsync(HintUnset, null).await().getOrNull() as? User
            ?: return@withContext null

        user.let { userMapper.toAccountUser(it) }
    }

    override suspend fun checkValidSession(appDomain: AppDomain): Boolean {
        var isSessionValid: Boolean
        try {
            // Any exception, including one from await, is logged and treated as an invalid
            // session, so callers only ever see true or false.
            isSessionValid = AccountProvider.getAccount().sessionManager.validateSessionAsync(appDomain).await()
        } catch (e: Exception){
            Log.e("AccountTest", "Session is invalid")
            isSessionValid = false
        }

        return isSessionValid
    }

    override suspend fun getAuthenticationStatus(): AuthenticationStatusDTO? {
        var authenticationStatusDTO: AuthenticationStatusDTO? = null
        safeClientCall {
            AccountProvider.getAccount()
                .getAuthenticationStatus(null).await()
                ?.let { status ->
                    authenticationStatusDTO =
                        AuthenticationStatusDTO(status.name)
                }
        }
        return authenticationStatusDTO
    }

    override suspend fun verifyUser(): VerifyUserDTO? {
        var verifyUserDTO: VerifyUserDTO? = null
        safeClientCall {
            // The flow's deferred completes when the verification modal ends: false when it was closed.
            verifyUserDTO = VerifyUserDTO(AccountProvider.getAccount().verifyUserAsync(null).await())
        }
        return verifyUserDTO
    }

    override suspend fun acceptTerms(): TermsDTO? {
        var termsDTO: TermsDTO? = null
        safeClientCall {
            termsDTO = TermsDTO(
                AccountProvider.getAccount()
                    .acceptTermsAsync(null).await()
            )
        }
        return termsDTO
    }

    override suspend fun launchLogin(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        safeClientCall {
            // Login, signup and getSession differ only in the hint: SessionAction.Login,
            // SessionAction.Signup or HintUnset.
            sessionDTO = AccountProvider.getAccount()
                .getSessionAsync(hint = SessionAction.Login, appDomain = null).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    override suspend fun launchSignup(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        safeClientCall {
            sessionDTO = AccountProvider.getAccount()
                .getSessionAsync(hint = SessionAction.Signup, appDomain = null).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    override suspend fun setupMFA() {
        // The awaited result is discarded and any failure is swallowed, so callers cannot tell
        // whether MFA setup succeeded.
        safeClientCall {
            AccountProvider.getAccount()
                .setupMFAAsync(null)
                .await()
        }
    }

    override suspend fun getSession(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        safeClientCall {
            sessionDTO = AccountProvider.getAccount()
                .getSessionAsync(hint = HintUnset, appDomain = null).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun safeClientCall(function: suspend () -> Unit) {
        withContext(Dispatchers.Main) {
            try {
                function()
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

}
