package app.auth

/** What a session lookup gives: a session ([SessionSuccess]) or none ([SessionNone]). */
abstract class SessionOutcome {
    /** The session of a [SessionSuccess]; null otherwise. */
    val session: RefreshableSession? get() = (this as? SessionSuccess)?.refreshableSession
}
