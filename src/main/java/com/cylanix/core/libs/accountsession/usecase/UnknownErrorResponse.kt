package com.cylanix.core.libs.accountsession.usecase

import api.ErrorResponse
import org.json.JSONObject

/** The error of an answer that held neither a session nor an error: status -1, as the page's other local errors. */
class UnknownErrorResponse : ErrorResponse(-1, JSONObject().put("message", "Unknown error"), null)
