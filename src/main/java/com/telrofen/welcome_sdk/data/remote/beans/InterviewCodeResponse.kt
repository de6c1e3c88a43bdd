package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A code that joins a session (`omni/code/generate`). */
class InterviewCodeResponse(val code: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): InterviewCodeResponse = with(JSONObject(body.string())) { InterviewCodeResponse(optString("code").ifEmpty { null }) }
    }
}
