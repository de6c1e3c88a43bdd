package app.auth

/**
 * Represents a failed network response.
 */
data class NetworkFailure(
    val errorBody: String
) : LookupResult()
