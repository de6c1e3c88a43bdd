package app.auth

/** No biometric log-in is stored for this device: the session is asked of the api. */
object NotFoundResult : LookupResult()
