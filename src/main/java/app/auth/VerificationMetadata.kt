package app.auth

/** One verification metadata entry of a user's verification status. */
internal data class VerificationMetadata(val isDeceased: Boolean)
