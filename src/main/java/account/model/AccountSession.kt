package account.model

import app.auth.Token
import java.util.Date

/** A signed-in session. */
interface AccountSession {
    val sessionId: String
    val authToken: Token
    val loginToken: Token
    val serverCreated: Date?
    val mfa: MfaInfo?
    val onboardingState: String?
    val authTokenJwt: String
}
