/*
 * Waits for verification to finish, then logs its end; a failed await skips the event.
 */
package com.cylanix.core.libs.account

import kotlinx.coroutines.Deferred

internal suspend fun Account.awaitVerification(deferredVerification: Deferred<*>) {
    deferredVerification.await()

    // Emit event
    logEventUseCase.trackEvent("verification-ended")
}
