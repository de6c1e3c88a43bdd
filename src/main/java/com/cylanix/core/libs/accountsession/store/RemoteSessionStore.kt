package com.cylanix.core.libs.accountsession.store

import app.auth.PendingRequest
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
     * Keyed by product key. Entries are dropped once a session completes or changes.
     */
    private val pendingSessions = Collections.synchronizedMap(mutableMapOf<String, SessionListener>())

    internal suspend fun awaitSession(
        deferred: CompletableDeferred<SessionOutcome>,
        request: PendingRequest<SessionOutcome>,
        productKey: String
    ) {
        // The request is completed before its map entry is removed.
        request.complete(deferred.await())
        pendingSessions.remove(productKey)
    }

    override fun onSessionChanged(productKey: String) {
        // Cancelling first lets the next getAsync for this key start a fresh request.
        requestCache.cancel(productKey)
        pendingSessions[productKey]?.onSessionChanged(productKey)
        pendingSessions.remove(productKey)
    }

    override fun delete(session: RefreshableSession?, productKey: String) {
        deleteSessionUseCase.delete(session, productKey)
    }

    /**
     * Only the first caller per product key launches the UI flow. Later callers share its
     * deferred, and their bundle is ignored.
     */
    fun getAsync(
        sessionRequest: SessionRequest<*>,
        bundle: Map<String, Any?>
    ): CompletableDeferred<SessionOutcome> {
        val hint = sessionRequest.hint
        val productKey = sessionRequest.productKey
        val (request, created) = requestCache.acquire(productKey, hint)

        if (!created) {
            return request.deferred
        }

        val coroutine = scope.launch {
            val deferred = getSessionWithUIUseCase.getAsync(productKey, hint, sessionRequest, bundle)
            awaitSession(deferred, request, productKey)
        }
        request.timeoutJob = coroutine

        return request.deferred

    }
}
