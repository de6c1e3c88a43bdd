package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The details of a face login: the matched customer's interview. */
class ResponseFaceLoginDetails(val customerId: String?, val interviewId: String?, val transactionId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseFaceLoginDetails = with(JSONObject(body.string())) { ResponseFaceLoginDetails(optString("customerId").ifEmpty { null }, optString("interviewId").ifEmpty { null }, optString("transactionId").ifEmpty { null }) }
    }
}
