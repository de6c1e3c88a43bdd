package app.auth

import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2
import kotlinx.coroutines.w0_2
import account.model.SessionAction
import app.constants2.SharedConstants

/**
 * Tracks a user-session request: its hint and the deferred that delivers the result.
 */
internal data class Request2(
    val hint: SessionAction,
    val deferred: o_2
) {
    var timeoutJob: w0_2? = null

    fun complete(result: Any?) {
        // Throws ClassCastException unless deferred is a p_2.
        val deferred = deferred as p_2
        deferred.R(result)
        SharedConstants.now().timeInMillis
    }

    /**
     * timeoutJob is declared in the body, so equals, hashCode and toString ignore it.
     */
    override fun toString(): String {
        return "Request(hint=$hint, deferred=$deferred)"
    }
}
