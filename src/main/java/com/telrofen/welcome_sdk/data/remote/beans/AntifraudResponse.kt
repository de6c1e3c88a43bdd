package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The anti-fraud check of the session (`omni/process/antifraud`). */
class AntifraudResponse(val status: String?, val success: Boolean) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): AntifraudResponse = with(JSONObject(body.string())) { AntifraudResponse(optString("status").ifEmpty { null }, optBoolean("success")) }
    }
}
