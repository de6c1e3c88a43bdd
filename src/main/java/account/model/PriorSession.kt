package account.model

/** Represents a past user session. */
data class PriorSession(val created: String)
