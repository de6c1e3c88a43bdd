package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's check of a face against the session's selfie (`omni/verifyFace`). */
class ResponseVerifyFace(val verified: Boolean, val confidence: Double) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseVerifyFace = with(JSONObject(body.string())) { ResponseVerifyFace(optBoolean("verified"), optDouble("confidence", 0.0)) }
    }
}
