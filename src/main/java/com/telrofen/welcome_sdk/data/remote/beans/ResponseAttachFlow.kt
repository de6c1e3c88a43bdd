package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The flows attached to the session (`omni/attach-flow`). */
class ResponseAttachFlow(val success: Boolean, val interviewId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAttachFlow = with(JSONObject(body.string())) { ResponseAttachFlow(optBoolean("success"), optString("interviewId").ifEmpty { null }) }
    }
}
