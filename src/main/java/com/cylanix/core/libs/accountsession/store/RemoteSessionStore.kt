/*
 * Fetches sessions remotely and tracks, per product key, a listener for the fetch in flight.
 * getAsync shares a cached pending request for the same product key and hint, or launches
 * RemoteSessionStoreGetAsync with the request and bundle. awaitSession completes the cached
 * request from a result deferred and drops the pending listener, and onSessionChanged cancels and
 * notifies that listener.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.Request2
import app.auth.RefreshableSession
import app.auth.SessionOutcome
import app.auth.SessionRequest
import com.cylanix.core.libs.accountsession.requestcache.SessionRequestCache
import com.cylanix.core.libs.accountsession.usecase.GetSessionWithUIUseCase
import com.cylanix.core.libs.accountsession.usecase.RefreshSessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred

internal class RemoteSessionStore(
    private val scope: CoroutineScope,
    internal val refreshSessionUseCase: RefreshSessionUseCase,
    internal val getSessionWithUIUseCase: GetSessionWithUIUseCase,
    private val deleteSessionUseCase: SessionPersister,
    private val requestCache: SessionRequestCache
) : SessionListener, SessionPersister {

    /**
     * Keyed by product key; synchronized because fetch coroutines and onSessionChanged touch it
     * from different coroutines.
     */
    internal val pendingSessions = Collections.synchronizedMap(mutableMapOf<String, SessionListener>())

    internal suspend fun awaitSession(
        deferred: CompletableDeferred<SessionOutcome>,
        request: Request2,
        productKey: String
    ) {
        // Suspends until the result arrives; the cached request is completed before the pending
        // entry is removed.
        request.complete(deferred.await())
        pendingSessions.remove(productKey)
    }

    override fun onSessionChanged(productKey: String) {
        requestCache.cancel(productKey)
        // The listener is told before its entry is removed; a key with no entry only cancels the
        // cached request.
        pendingSessions[productKey]?.onSessionChanged(productKey)
        pendingSessions.remove(productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        deleteSessionUseCase.delete(session, productKey)
    }

    fun getAsync(
        sessionRequest: SessionRequest,
        bundle: Map<String, String>
    ): CompletableDeferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey
        // A caller that did not create the request gets its existing deferred and launches
        // nothing.
        val (request, created) = requestCache.acquire(productKey, hint)

        @Suppress("UNCHECKED_CAST")
        if (!created) {
            return request.deferred as CompletableDeferred<SessionOutcome>
        }

        // The hint picks the flow: a refresh with the login token, the login pages, or none.
        val coroutine = scope.launch {
            RemoteSessionStoreGetAsync(hint, productKey, request, sessionRequest, bundle, this@RemoteSessionStore).run()
        }
        request.timeoutJob = coroutine

        @Suppress("UNCHECKED_CAST")
        return request.deferred as CompletableDeferred<SessionOutcome>

    }
}
