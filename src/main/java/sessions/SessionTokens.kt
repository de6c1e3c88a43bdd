package sessions

import app.auth.LookupResult
import app.auth.RefreshSuccess

/**
 * The tokens of a biometric log-in's session, under the cookie names that the login pages read
 * (as the permit refresh writes them); a result without a session carries none.
 */
fun LookupResult.toTokens(): Map<String, String>? =
    (this as? RefreshSuccess)?.refreshableSession?.let {
        mapOf("Session-ID" to it.sessionId, "X-Auth-Token" to it.authToken.jwt, "X-Login-Token" to it.loginToken.jwt)
    }
