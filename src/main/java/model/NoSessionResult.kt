package model

import app.auth.LookupResult

/** The biometric log-in gave no session (the credentials failed or the api refused them). */
object NoSessionResult : LookupResult()
