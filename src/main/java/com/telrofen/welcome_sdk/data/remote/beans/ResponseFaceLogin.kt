package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A face login's answer: the customer it matched, if any. */
class ResponseFaceLogin(val customerId: String?, val interviewId: String?, val token: String?, val faceMatch: Boolean) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseFaceLogin = with(JSONObject(body.string())) { ResponseFaceLogin(optString("customerId").ifEmpty { null }, optString("interviewId").ifEmpty { null }, optString("token").ifEmpty { null }, optBoolean("faceMatch")) }
    }
}
