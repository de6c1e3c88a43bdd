package auth

/** What reading the biometric credentials gives: [AuthSuccess], [AuthFailure] or [AuthUnavailable]. */
sealed class AuthResult
