package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A video selfie frame compared with the document. */
class VideoSelfieCompareResponse(val success: Boolean, val confidence: Double) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): VideoSelfieCompareResponse = with(JSONObject(body.string())) { VideoSelfieCompareResponse(optBoolean("success"), optDouble("confidence", 0.0)) }
    }
}
