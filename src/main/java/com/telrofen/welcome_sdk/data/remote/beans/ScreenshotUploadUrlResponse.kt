package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a screenshot of the session is uploaded; empty where none is to be sent. */
class ScreenshotUploadUrlResponse(val url: String) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ScreenshotUploadUrlResponse = ScreenshotUploadUrlResponse(JSONObject(body.string()).optString("url"))
    }
}
