package app.auth

/**
 * Represents a successful session refresh result.
 */
data class RefreshSuccess(val refreshableSession: RefreshableSession) : LookupResult() {

    /**
     * Prints as "Success", the same text SessionSuccess produces.
     */
    override fun toString(): String {
        return "Success(refreshableSession=$refreshableSession)"
    }
}
