package app.auth

/** What a session refresh call gives: [RefreshSuccess] or [NetworkFailure]. */
abstract class LookupResult
