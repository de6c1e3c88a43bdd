package com.cylanix.core.libs.accountsession.usecase

import api.ErrorResponse
import org.json.JSONObject

/** Maps an exception thrown while refreshing to an error for the page: status -1 and the exception's message. */
class ExceptionErrorResponseMapper {
    fun map(exception: Exception): ErrorResponse =
        ErrorResponse(-1, JSONObject().put("message", exception.message ?: exception.toString()), null)
}
