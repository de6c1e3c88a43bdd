package app.auth

/** The biometric log-in was stopped (the user is not fit to play); no session. */
object ErrorResult : LookupResult()
