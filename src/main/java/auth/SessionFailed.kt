package auth

import app.auth.SessionOutcome

/** The session request failed: the account service answered with an error. */
object SessionFailed : SessionOutcome()

/** The session service could not tell the session's state; a still valid stored session stands. */
object SessionStale : SessionOutcome()

/** The session request ended without an answer; a still valid stored session stands. */
object SessionUnknown : SessionOutcome()
