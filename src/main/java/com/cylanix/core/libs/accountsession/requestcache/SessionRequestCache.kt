/*
 * Keeps at most one Request2 per product key, so concurrent callers share one deferred instead of
 * each starting work. acquire decides whether a new request replaces the stored one, cancel tears
 * an entry down, and isCovered asks whether a live request already matches some hints.
 */
package com.cylanix.core.libs.accountsession.requestcache

import account.model.SessionAction
import app.auth.Request2
import util.priority
import kotlinx.coroutines.CompletableDeferred
import java.util.Collections

internal class SessionRequestCache {
    /**
     * A synchronized map is its own lock, so synchronized(requests) in acquire also excludes
     * single calls on this map from other threads.
     */
    internal val requests = Collections.synchronizedMap(mutableMapOf<String, Request2>())

    /**
     * The Boolean is true only when a new request was stored. Example: stored hint priority 2 and
     * still active; hint priority 1 replaces it, reuses its deferred and returns true; priority 3
     * returns the stored request and false.
     */
    fun acquire(productKey: String, hint: SessionAction): Pair<Request2, Boolean> = synchronized(requests) {
        val currentRequest = requests[productKey]
        val currentHint = currentRequest?.hint
        val hintPriority = hint.priority()
        // With no stored hint, MAX_VALUE makes any new hint win the comparison.
        val currentHintPriority = currentHint?.let { currentHint.priority() } ?: Int.MAX_VALUE
        // A lower priority value replaces the current request; its deferred is reused while still active
        if (hintPriority < currentHintPriority || currentRequest == null || !currentRequest.deferred.isActive) {
            // A missing or finished deferred gets a fresh one, because a completed or cancelled
            // deferred cannot be completed again.
            val deferred = if (currentRequest == null || !currentRequest.deferred.isActive) {
                CompletableDeferred()
            } else {
                currentRequest.deferred
            }
            val request = Request2(hint, deferred)
            requests[productKey] = request
            return request to true
        }
        return currentRequest to false
    }

    /**
     * Does nothing for an unknown key; otherwise stops the timeout job and the deferred before
     * dropping the entry.
     */
    fun cancel(productKey: String) {
        requests[productKey]?.apply {
            timeoutJob?.cancel()
            deferred.cancel()
        }
        requests.remove(productKey)
    }

    /**
     * False for a null key, an empty hints list, or a finished deferred.
     */
    fun isCovered(productKey: String?, vararg hints: SessionAction) =
        if (productKey == null) false else {
            requests[productKey]?.run {
                this.hint in hints && deferred.isActive
            } ?: false
        }
}
