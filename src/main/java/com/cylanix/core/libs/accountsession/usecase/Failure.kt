/*
 * Carries a failed refresh's status code, JSON error body and optional response data as a session
 * marker.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.ResponseData
import org.json.JSONObject

data class Failure(val statusCode: Int, val errorBody: JSONObject, val responseData: ResponseData?) :
    SessionMarker
