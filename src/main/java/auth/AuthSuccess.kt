/*
 * Carries the credentials string from a successful authentication as its result.
 */
package auth

/**
 * Successful authentication
 */
data class AuthSuccess(val credentials: String) : AuthResult() {
    override fun toString(): String {
        return "Success(credentials=$credentials)"
    }
}
