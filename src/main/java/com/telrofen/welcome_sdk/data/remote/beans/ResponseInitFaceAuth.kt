package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A face authentication session opened for an identifier. */
class ResponseInitFaceAuth(val token: String?, val interviewId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseInitFaceAuth = with(JSONObject(body.string())) { ResponseInitFaceAuth(optString("token").ifEmpty { null }, optString("interviewId").ifEmpty { null }) }
    }
}
