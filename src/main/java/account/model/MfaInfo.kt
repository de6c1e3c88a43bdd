package account.model

/** Multi-factor authentication state of a user. */
data class MfaInfo(val enabled: Boolean, val mandatory: Boolean) {
    /** The user must set up MFA before the session counts. */
    val isRequired: Boolean get() = mandatory

    /** The user has set MFA up. */
    val isCompleted: Boolean get() = enabled
}
