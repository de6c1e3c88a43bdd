package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The signature over the session's events (`omni/get/events-signature`). */
class ResponseSignature(val signature: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseSignature = with(JSONObject(body.string())) { ResponseSignature(optString("signature").ifEmpty { null }) }
    }
}
