package account

import app.auth.RefreshableSession

/** What a successful log-in answer holds: the session (null when the body has none) and its user. */
data class SessionInfo(val session: RefreshableSession?, val userId: String?)
