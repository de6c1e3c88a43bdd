package com.cylanix.core.libs.accountsession.store

import android.util.Base64
import app.auth.RefreshableSession
import app.auth.SessionNone
import app.auth.SessionOutcome
import app.auth.SessionRequest
import app.auth.SessionSuccess
import app.secure.ProductSessionStore
import sessions.isValid
import com.cylanix.core.libs.accountcommon.usecase.AccountAnalyticsTracker
import com.cylanix.core.libs.accountsession.SessionLifecycleObserver
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.CountryEligibilityCheck
import com.cylanix.core.libs.accountsession.usecase.ObserveGeolocationTokensUseCase
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.z_2
import kotlinx.coroutines.launch
import java.util.Collections
import kotlinx.coroutines.Deferred

internal class LocalSessionStore(
    private val scope: CoroutineScope,
    internal val persistentDataSource: ProductSessionStore,
    internal val remoteSessionStore: RemoteSessionStore,
    internal val requestCache: SessionRequestCache,
    internal val logEventUseCase: AccountAnalyticsTracker,
    internal val biometricsSessionUseCase: BiometricsSessionUseCase,
    internal val isBiometricsAllowedUseCase: CountryEligibilityCheck,
    private val geolocationTokensObserver: ObserveGeolocationTokensUseCase,
    internal val appLifecycleObserver: SessionLifecycleObserver,
    sessionExpiryCoordinatorFactory: SessionStoreHelper,
    coreWebViewSessionCache: SessionEventEmitter,
    internal val coreIoC: CoreIoC,
    ioCoroutineScope: CoroutineScope
) : SessionListener, SessionPersister {

    /**
     * Each getObservable collector adds one entry and removes it when the collector closes.
     */
    internal val notifiers: MutableList<suspend (productKey: String, refreshableSession: RefreshableSession?) -> Unit> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Receives every session change before it is written to storage.
     */
    internal val expiryCoordinator: SessionExpiryCoordinator =
        sessionExpiryCoordinatorFactory.create(this, scope)

    /**
     * Sessions from this emitter are stored under coreIoC.productKey, not a caller's key, in
     * ioCoroutineScope.
     */
    init {
        val flow = coreWebViewSessionCache.events
        val flow2 = z_2(flow)
        i_2.x(ioCoroutineScope, o_2(flow2, { session: RefreshableSession ->
            setLocalSession(session, coreIoC.productKey)
        }, 1))
    }

    /**
     * Writes the session, then reads it back, so the outcome reflects stored tokens rather than
     * the argument.
     */
    suspend fun persistAndReturnLocalSession(
        productKey: String,
        session: RefreshableSession?
    ): SessionOutcome {
        setLocalSession(session, productKey)
        val sessionTokens = persistentDataSource.loadSessionTokens(productKey)
        // Missing tokens and tokens failing the isValid check both give SessionNone.
        val loadedSession = if (sessionTokens?.isValid() == true) {
            sessionTokens
        } else {
            null
        }

        return if (loadedSession != null) {
            SessionSuccess(loadedSession)
        } else SessionNone
    }

    /**
     * Reporting failures are swallowed so they never interrupt a storage write.
     */
    internal fun reportSession(session: RefreshableSession?) {
        runCatching {
            io.sentry.config.a_2.N(session)
        }
    }

    override fun onSessionChanged(productKey: String) {
        // The pending cached request is cancelled before the remote store is told.
        requestCache.cancel(productKey)
        remoteSessionStore.onSessionChanged(productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        // Returns before either step runs. The remote delete completes before local data is
        // cleared.
        scope.launch {
            remoteSessionStore.delete(session, productKey)
            setLocalSession(null, productKey)
        }
    }

    fun deleteFromLocalStorage(productKey: String) {
        scope.launch { setLocalSession(null, productKey) }
    }

    /**
     * Concurrent calls for one product key share a single request. Only the creating call launches
     * the load, though every call starts geolocation listening.
     */
    fun getAsync(sessionRequest: SessionRequest<*>): Deferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey

        geolocationTokensObserver.startListening()

        val (request, created) = requestCache.acquire(productKey, hint)

        if (!created) {
            return request.deferred
        }

        var currentHint = hint

        val coroutine = scope.launch {
            val storedSession = persistentDataSource.loadSessionTokens(productKey)
            if (storedSession == null) {
                currentHint = sessionRequest.hint
            }
            // Tokens already on disk are written again, which also re-runs the expiry coordinator
            // and notifies observers.
            request.complete(persistAndReturnLocalSession(productKey, storedSession))
        }
        request.timeoutJob = coroutine

        return request.deferred
    }

    /**
     * Emits only changes made after subscription, filtered to productKey. No current value is sent
     * on collect.
     */
    fun getObservable(productKey: String): Flow<SessionOutcome> =
        i_2.n(
            i_2.h {
                val notifier: suspend (String, RefreshableSession?) -> Unit = { key, session ->
                    if (key == productKey) {
                        val outcome: SessionOutcome = if (session != null) SessionSuccess(session) else SessionNone
                        send(outcome)
                    }
                }
                notifiers.add(notifier)
                awaitClose { notifiers.remove(notifier) }
            }
        )

    /**
     * Order is expiry coordinator, then storage, then notifiers, so observers run after the write.
     */
    internal suspend fun setLocalSession(session: RefreshableSession?, productKey: String) {
        expiryCoordinator.putSession(session, productKey)

        persistentDataSource.run {
            if (session != null) {
                // Keys are namespaced per product, e.g. "abc" gives "abc-session-id-key".
                val sessionIdKey = "%s-session-id-key".format(productKey)
                val authTokenKey = "%s-auth-token-key".format(productKey)
                val loginTokenKey = "%s-login-token-key".format(productKey)
                val sessionIdSecret = keyProvider.getKey(sessionIdKey)
                val authTokenSecret = keyProvider.getKey(authTokenKey)
                val loginTokenSecret = keyProvider.getKey(loginTokenKey)
                val editor = preferences().edit()
                // Each value is stored encrypted, with the cipher's IV under "<key>_iv"
                val sessionIdCipher = cipherFactory.createCipher(sessionIdSecret)?.also {
                    editor.putString(sessionIdKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                // When createCipher returns null, no IV entry is written, and the encryptor still
                // receives the null cipher.
                editor.putString(sessionIdKey, encryptor.encrypt(sessionIdCipher, session.sessionId))
                val authTokenCipher = cipherFactory.createCipher(authTokenSecret)?.also {
                    editor.putString(authTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                editor.putString(authTokenKey, encryptor.encrypt(authTokenCipher, session.authToken.value))
                val loginTokenCipher = cipherFactory.createCipher(loginTokenSecret)?.also {
                    editor.putString(loginTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                editor.putString(loginTokenKey, encryptor.encrypt(loginTokenCipher, session.loginToken.value))
                // commit writes synchronously, so values are stored before notifiers run.
                editor.commit()
                reportSession(session)
            } else {
                val editor = preferences().edit()
                // Clears every entry in these preferences, not only this product key's three.
                editor.clear()
                editor.commit()
                reportSession(null)
            }
        }
        // Notifiers run in turn on this coroutine. Each checks the product key itself.
        notifiers.forEach { it.invoke(productKey, session) }
    }
}
