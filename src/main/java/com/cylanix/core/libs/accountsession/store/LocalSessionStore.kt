/*
 * Keeps each product key's session on the device and tells in-process observers when it changes.
 * Every write goes through setLocalSession, which updates the expiry coordinator, writes or clears
 * the encrypted preference entries, reports the user to Sentry and then calls each registered
 * notifier. getObservable turns those notifier calls into a Flow per product key. getAsync joins a
 * cached pending request for the same product key and hint, or launches getAsyncFlow to produce
 * one, and session changes and deletes are passed on to RemoteSessionStore.
 */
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
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.cylanix.core.libs.accountcommon.productKey
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.launch
import java.util.Collections
import kotlinx.coroutines.Deferred
import account.model.SessionAction
import kotlin.jvm.internal.Ref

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
     * Callbacks registered by getObservable collectors; the list is synchronized because
     * collectors add and remove themselves from other coroutines while setLocalSession copies it.
     */
    internal val notifiers: MutableList<suspend (productKey: String, refreshableSession: RefreshableSession?) -> Unit> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Built with this store as its argument, so the coordinator can call back into it;
     * setLocalSession hands it every new or cleared session first.
     */
    internal val expiryCoordinator: SessionExpiryCoordinator =
        sessionExpiryCoordinatorFactory.create(this, scope)

    init {
        // Every emitted session, null included, is written as if set locally, always under
        // coreIoC.productKey rather than a key carried by the event; a null clears that product's
        // entries.
        coreWebViewSessionCache.events
            .onEach { session -> setLocalSession(session, coreIoC.productKey) }
            .launchIn(ioCoroutineScope)
    }

    suspend fun persistAndReturnLocalSession(
        productKey: String,
        session: RefreshableSession?
    ): SessionOutcome {
        // Writes first, then reads back, so the outcome reflects what loadSessionTokens returns
        // rather than the argument: a null or invalid session yields SessionNone.
        setLocalSession(session, productKey)
        val sessionTokens = persistentDataSource.loadSessionTokens(productKey)
        val loadedSession = if (sessionTokens?.isValid() == true) {
            sessionTokens
        } else {
            null
        }

        return if (loadedSession != null) {
            SessionSuccess(loadedSession)
        } else SessionNone
    }

    internal fun reportSession(session: RefreshableSession?) {
        runCatching {
            // A null session passes null to setUser; runCatching drops any exception, so a
            // reporting failure never stops the write that called this.
            Sentry.setUser(session?.let { User().apply { id = it.authToken.subject } })
        }
    }

    override fun onSessionChanged(productKey: String) {
        // Cancels this key's cached pending request, then lets the remote store cancel it and
        // notify its own pending listener.
        requestCache.cancel(productKey)
        remoteSessionStore.onSessionChanged(productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        // Returns at once; the remote delete runs before the local entries are cleared, and the
        // clearing notifies observers with null.
        scope.launch {
            remoteSessionStore.delete(session, productKey)
            setLocalSession(null, productKey)
        }
    }

    fun deleteFromLocalStorage(productKey: String) {
        // Clears only the device copy, with no remote call; observers still receive null.
        scope.launch { setLocalSession(null, productKey) }
    }

    fun getAsync(sessionRequest: SessionRequest): Deferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey

        // Called on every request, before the cache check, so even a caller that joins an existing
        // request starts the listener.
        geolocationTokensObserver.startListening()

        // A request already pending for the same product key and hint is shared: only the creating
        // caller launches work, and later callers get the same deferred.
        val (request, created) = requestCache.acquire(productKey, hint)

        @Suppress("UNCHECKED_CAST")
        if (!created) {
            return request.deferred as Deferred<SessionOutcome>
        }

        // The stored session, else the hint's flow: a refresh, the biometrics session or the
        // login and sign-up pages (getAsyncFlow).
        val coroutine = scope.launch {
            // The last argument is a mutable holder set to the hint, passed alongside the hint
            // itself.
            getAsyncFlow(hint, productKey, request, Ref.ObjectRef<SessionAction>().apply { element = hint }, sessionRequest)
        }
        request.timeoutJob = coroutine

        @Suppress("UNCHECKED_CAST")
        return request.deferred as Deferred<SessionOutcome>
    }

    fun getObservable(productKey: String): Flow<SessionOutcome> =
        (
            callbackFlow {
                val notifier: suspend (String, RefreshableSession?) -> Unit = { key, session ->
                    if (key == productKey) {
                        // Example: a write with a null session for this key emits SessionNone, and
                        // writes for other keys are ignored; nothing is emitted on subscription.
                        val outcome: SessionOutcome = if (session != null) SessionSuccess(session) else SessionNone
                        // A collector that has stopped (first() and the like) closes the channel; its notifier
                        // is removed later, and the store's write must not fail meanwhile.
                        trySend(outcome)
                    }
                }
                notifiers.add(notifier)
                // Runs when the collector stops or the flow is cancelled, removing the callback so
                // later writes skip it.
                awaitClose { notifiers.remove(notifier) }
            }
        )

    internal suspend fun setLocalSession(session: RefreshableSession?, productKey: String) {
        expiryCoordinator.putSession(session, productKey)

        persistentDataSource.run {
            if (session != null) {
                // For product key "abc" this is "abc-session-id-key", with its IV under
                // "abc-session-id-key_iv".
                val sessionIdKey = "%s-session-id-key".format(productKey)
                val authTokenKey = "%s-auth-token-key".format(productKey)
                val loginTokenKey = "%s-login-token-key".format(productKey)
                // If getOrCreateKey returns null, no cipher is created and no IV entry is written
                // for that value.
                val sessionIdSecret = keyProvider.getOrCreateKey(sessionIdKey)
                val authTokenSecret = keyProvider.getOrCreateKey(authTokenKey)
                val loginTokenSecret = keyProvider.getOrCreateKey(loginTokenKey)
                val editor = preferences.edit()
                // Each value is stored encrypted, with the cipher's IV under "<key>_iv"
                val sessionIdCipher = sessionIdSecret?.let { cipherProvider.createEncryptCipher(it) }?.also {
                    editor.putString(sessionIdKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                editor.putString(sessionIdKey, cryptographer.encrypt(sessionIdCipher, session.sessionId))
                val authTokenCipher = authTokenSecret?.let { cipherProvider.createEncryptCipher(it) }?.also {
                    editor.putString(authTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                editor.putString(authTokenKey, cryptographer.encrypt(authTokenCipher, session.authToken.jwt))
                val loginTokenCipher = loginTokenSecret?.let { cipherProvider.createEncryptCipher(it) }?.also {
                    editor.putString(loginTokenKey + "_iv", Base64.encodeToString(it.iv, Base64.DEFAULT))
                }
                editor.putString(loginTokenKey, cryptographer.encrypt(loginTokenCipher, session.loginToken.jwt))
                // All six entries go into one editor and are committed together, before the user
                // is reported and the notifiers run.
                editor.commit()
                reportSession(session)
            } else {
                val editor = preferences.edit()
                // Removes only this product key's three entries and their IVs.
                listOf("%s-session-id-key", "%s-auth-token-key", "%s-login-token-key").forEach {
                    val key = it.format(productKey)
                    editor.remove(key)
                    editor.remove(key + "_iv")
                }
                editor.commit()
                reportSession(null)
            }
        }
        // The list is copied while its lock is held, then each callback runs outside the lock, so
        // a suspending callback or a removal by awaitClose meanwhile cannot break the iteration.
        synchronized(notifiers) { notifiers.toList() }.forEach { it.invoke(productKey, session) }
    }
}
