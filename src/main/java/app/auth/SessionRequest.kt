package app.auth

import account.model.SessionAction

/**
 * A user-session request.
 */
internal data class SessionRequest(
    val hint: SessionAction,
    val productKey: String,
    val extendSession: Boolean = true,
    val queryParams: String? = null,
)
