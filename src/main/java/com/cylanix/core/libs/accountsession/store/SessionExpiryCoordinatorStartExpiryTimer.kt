/*
 * Ends a session once its lifetime has passed. It waits sessionLife milliseconds, logs that the
 * timer fired and a delete with the expiry reason, then deletes the session from the local store
 * and removes it from the coordinator. delay can be cancelled, so cancelling the job early skips
 * the logging and the deletion.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import kotlinx.coroutines.delay

internal class SessionExpiryCoordinatorStartExpiryTimer(
    private val sessionLife: Long,
    private val coordinator: SessionExpiryCoordinator,
    private val productKey: String,
    private val sessionData: SessionData
) {
    suspend fun run() {
        delay(sessionLife)

        AccountUmObservability.log(AccountUseCases.expiryTimerFired, null)
        val um = mapOf(
            "reason" to DeleteSessionReasons.EXPIRY_TIMER.value
        )
        AccountUmObservability.log(AccountUseCases.deleteSession, um)

        coordinator.run {
            with(localSessionStore) {
                // Listeners are notified before the stored session is deleted, then the
                // coordinator drops its own record.
                onSessionChanged(productKey)
                delete(sessionData.session, productKey)
            }
            removeSession(productKey)
        }
    }
}
