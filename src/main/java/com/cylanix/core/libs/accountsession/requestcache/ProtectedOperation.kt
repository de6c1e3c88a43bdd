/*
 * Sealed base whose objects define how an awaited Deferred yields a session.
 */
package com.cylanix.core.libs.accountsession.requestcache

import kotlinx.coroutines.Deferred

internal sealed class ProtectedOperation {
    abstract suspend fun Deferred<*>.getSession(): Any?
}
