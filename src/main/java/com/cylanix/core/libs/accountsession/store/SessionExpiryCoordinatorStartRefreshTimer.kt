/*
 * After refreshPeriod milliseconds, logs that the timer fired and asks the local session store for
 * a session using the saved login token as the hint.
 */
package com.cylanix.core.libs.accountsession.store

import app.auth.SessionRequest
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import kotlinx.coroutines.delay
import account.model.UseLoginToken

internal class SessionExpiryCoordinatorStartRefreshTimer(
    private val refreshPeriod: Long,
    private val coordinator: SessionExpiryCoordinator,
    private val loginToken: String,
    private val productKey: String
) {
    suspend fun run() {
        delay(refreshPeriod)
        AccountUmObservability.log(AccountUseCases.refreshTimerFired, null)
        val hint = UseLoginToken(loginToken)
        // The returned Deferred is not awaited, so run ends without waiting for the refresh
        // result.
        coordinator.localSessionStore.getAsync(SessionRequest(hint, productKey))
    }
}
