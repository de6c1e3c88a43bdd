package app.auth

/** The session states that the app lifecycle observer acts on when the app comes back. */
object SessionState {
    /** The last lookup could not reach the server while the app was in the background. */
    object Idle : SessionOutcome()
}
