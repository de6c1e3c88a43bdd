/*
 * Reads a response body as one JSON object and copies four string fields into a
 * ResponseCreateSession.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class ResponseCreateSession(
    val videoRecordingId: String,
    val sessionId: String,
    val token: String,
    val openTokApiKey: String
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseCreateSession {
            // string() reads the whole body, so one body can be parsed only once, and a body that
            // is not JSON makes the JSONObject constructor throw.
            return with(JSONObject(responseBody.string())) {
                // Missing keys become empty strings, and openTokApiKey is read from the "apiKey"
                // key.
                ResponseCreateSession(
                    this.optString("videoRecordingId"),
                    this.optString("sessionId"),
                    this.optString("token"),
                    this.optString("apiKey")
                )
            }
        }
    }
}
