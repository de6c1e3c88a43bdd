/*
 * Wraps a refreshable session as the successful SessionOutcome case.
 */
package app.auth

/**
 * Represents a successful session result.
 */
data class SessionSuccess(
    val refreshableSession: RefreshableSession
) : SessionOutcome() {

    /**
     * Uses the same "Success" label as RefreshSuccess.
     */
    override fun toString(): String {
        return "Success(refreshableSession=$refreshableSession)"
    }
}
