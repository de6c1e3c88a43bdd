package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The executive who takes the session's video call. */
class InterviewerInfo(val name: String?, val interviewerId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): InterviewerInfo = with(JSONObject(body.string())) { InterviewerInfo(optString("name").ifEmpty { null }, optString("interviewerId").ifEmpty { null }) }
    }
}
