package app.auth

import kotlinx.coroutines.Job
import account.model.SessionAction
import app.constants2.SharedConstants
import kotlinx.coroutines.CompletableDeferred

/**
 * Tracks a user-session request: its hint and the deferred that delivers the result.
 */
internal data class Request2(
    val hint: SessionAction,
    val deferred: CompletableDeferred<Any?>
) {
    var timeoutJob: Job? = null

    fun complete(result: Any?) {
        // Throws ClassCastException unless deferred is a CompletableDeferred<Any?>.
        val deferred = deferred as CompletableDeferred<Any?>
        deferred.complete(result)
        SharedConstants.now().timeInMillis
    }

    /**
     * timeoutJob is declared in the body, so equals, hashCode and toString ignore it.
     */
    override fun toString(): String {
        return "Request(hint=$hint, deferred=$deferred)"
    }
}
