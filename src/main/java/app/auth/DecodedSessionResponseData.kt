/*
 * Pairs a decoded session, if any, with a user ID, if any.
 */
package app.auth

data class DecodedSessionResponseData(
    val session: RefreshableSession?,
    val userId: String?
)
