package app.auth

/**
 * Both fields are non-null strings, and equality compares both.
 */
data class VerificationStatusDocument(
    val verificationStatus: String,
    val verificationType: String
)
