/*
 * Carries login-failure details; the one-argument constructor fills code "-1" and zero attempts.
 */
package app.auth

data class LoginFailedAnalyticsData(
    val errorCode: String?,
    val errorSummary: String?,
    val remainingLoginAttempts: Int?
) {

    constructor(errorSummary: String?) : this("-1", errorSummary, 0)
}
