package app.auth

/** No session: nobody is signed in, or the session ended. */
object SessionNone : SessionOutcome() {
    @JvmField
    val instance: SessionNone = this

    override fun toString(): String = "SessionNone"
}
