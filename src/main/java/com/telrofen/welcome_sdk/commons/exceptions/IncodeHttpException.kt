package com.telrofen.welcome_sdk.commons.exceptions

import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/** An error answer of the identity server, with its body read once, so that its error code can be looked up. */
class IncodeHttpException(response: Response<*>) : HttpException(response) {
    private val errorBody: String? = response.errorBody()?.string()

    /** The `status` that the error body gives, or null where the body has none. */
    fun getErrorCode(): Int? =
        errorBody?.let { runCatching { JSONObject(it) }.getOrNull() }?.takeIf { it.has("status") }?.optInt("status")
}
