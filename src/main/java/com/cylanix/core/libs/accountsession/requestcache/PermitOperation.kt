/*
 * Awaits the given Deferred and yields the session only when the result is a Success, otherwise
 * null.
 */
package com.cylanix.core.libs.accountsession.requestcache

import com.cylanix.core.libs.accountsession.usecase.Success
import kotlinx.coroutines.Deferred

internal object PermitOperation : ProtectedOperation() {
    override suspend fun Deferred<*>.getSession() = when (val result = await()) {
        is Success -> result.session
        else -> null
    }
}
