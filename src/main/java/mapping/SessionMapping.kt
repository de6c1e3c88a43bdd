package mapping

import account.model.AccountSession
import com.cylanix.unifiedmodules.account.plugin.SessionDTO

/**
 * The session as the page reads it: its id, its auth token, when that token expires and when the
 * session was made (the server's time, else the token's issue time).
 */
fun AccountSession.toSessionDTO(): SessionDTO = SessionDTO(
    sessionId = sessionId,
    token = authToken.jwt,
    expires = authToken.expiresAt,
    created = serverCreated ?: authToken.issuedAt,
)
