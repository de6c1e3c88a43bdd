package account.model

/** Multi-factor authentication state of a user. */
data class MfaInfo(val enabled: Boolean, val mandatory: Boolean)
