package auth

import app.auth.SessionNone
import app.auth.SessionOutcome

/** What a session lookup gives when the store fails: no session. */
object ContextHolder {
    val fallbackOutcome: SessionOutcome = SessionNone
}
