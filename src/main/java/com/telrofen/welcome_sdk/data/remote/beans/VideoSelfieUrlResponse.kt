package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a video selfie is uploaded (`omni/generateVideoSelfieUrl`). */
class VideoSelfieUrlResponse(val url: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): VideoSelfieUrlResponse = with(JSONObject(body.string())) { VideoSelfieUrlResponse(optString("url").ifEmpty { null }) }
    }
}
