package com.cylanix.core.libs.account

import kotlinx.coroutines.Deferred

/**
 * If the deferred fails, await rethrows and the end event is never tracked.
 */
internal suspend fun Account.awaitAcceptTerms(deferredAcceptTerms: Deferred<*>) {
    // Wait for terms acceptance
    deferredAcceptTerms.await()

    // Emit event
    logEventUseCase.trackEvent("accept-terms-ended")
}
