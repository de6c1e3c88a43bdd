package auth

/** The biometric prompt failed. */
object AuthFailure : AuthResult()
