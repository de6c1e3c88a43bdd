package app.auth

/**
 * copy() is shallow, so all three lists are shared with the original.
 */
internal data class VerificationStatus(
    val registrationChecks: ArrayList<RegistrationCheck>,
    val verificationMetadata: ArrayList<VerificationMetadata>,
    val verificationStatuses: ArrayList<VerificationStatusDocument>
)
