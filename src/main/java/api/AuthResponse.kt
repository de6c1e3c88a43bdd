package api

import app.auth.ResponseData
import org.json.JSONObject

/**
 * A session call's answer, read once from the raw response: the session's JSON body on success, or the
 * error. Neither is set when a successful answer carries no readable body.
 */
class AuthResponse(val success: JSONObject?, val error: ErrorResponse?)

/** An error answer for the page: its status, its body as JSON and the raw response when there was one. */
open class ErrorResponse(val statusCode: Int, val errorBody: JSONObject, val responseData: ResponseData?)
