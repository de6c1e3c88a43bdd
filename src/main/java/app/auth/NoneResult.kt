package app.auth

/** The user cancelled the biometric log-in. */
object NoneResult : LookupResult()
