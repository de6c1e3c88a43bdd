/*
 * Awaits the given Deferred and yields the session of a SessionOutcome result; any other result
 * type gives null.
 */
package com.cylanix.core.libs.accountsession.requestcache

import app.auth.SessionOutcome
import kotlinx.coroutines.Deferred

internal object SessionOperation : ProtectedOperation() {
    override suspend fun Deferred<*>.getSession() = when (val result = await()) {
        is SessionOutcome -> result.session
        else -> null
    }
}
