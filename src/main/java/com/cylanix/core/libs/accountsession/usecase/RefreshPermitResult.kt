package com.cylanix.core.libs.accountsession.usecase

import org.json.JSONObject

/** What the page is told of a refused permit refresh: the error body and its status. */
class ApiError(val data: JSONObject, val code: Int)

/** A permit refresh that gave no new permit. */
sealed class RefreshPermitError {
    /** Refused by the app or the session server; [apiError] is the page's answer. */
    class ClientFailure(val apiError: ApiError?) : RefreshPermitError()
    object NoSession : RefreshPermitError()
    object ServerFailure : RefreshPermitError()
    object Unknown : RefreshPermitError()
}

/** A refreshed permit. */
class RefreshPermitSuccess(val data: RefreshedPermit)

/**
 * The page's answer ([message]), and whether the session server ended the session by a panic
 * logout, with the [permit] whose profile label asks for the new session.
 */
class RefreshedPermit(val message: String, val isPanicLogout: Boolean, val permit: Permit)

class Permit(val authSessionKeyProductProfileLabel: String?)
