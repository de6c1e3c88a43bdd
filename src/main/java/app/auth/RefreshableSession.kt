/*
 * Holds a session ID with its auth and login tokens as an AccountSession, and defaults the
 * creation date, MFA info and onboarding state to null.
 */
package app.auth

import account.model.AccountSession
import account.model.MfaInfo
import java.util.Date

data class RefreshableSession(
    override val sessionId: String,
    override val authToken: Token,
    override val loginToken: Token,
    override val serverCreated: Date? = null,
    override val mfa: MfaInfo? = null,
    override val onboardingState: String? = null,
) : AccountSession {
    /**
     * Reads the raw JWT string from the auth token on each access.
     */
    override val authTokenJwt: String get() = authToken.jwt
}
