package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A video selfie frame compared with a side of the document. */
class ResponseVideoSelfieCompare(val success: Boolean, val confidence: Double) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseVideoSelfieCompare = with(JSONObject(body.string())) { ResponseVideoSelfieCompare(optBoolean("success"), optDouble("confidence", 0.0)) }
    }
}
