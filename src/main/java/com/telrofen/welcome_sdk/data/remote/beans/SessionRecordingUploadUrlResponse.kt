package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Where a session recording is uploaded (`omni/generateSessionRecordingUploadUrl`). */
class SessionRecordingUploadUrlResponse(val url: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): SessionRecordingUploadUrlResponse = with(JSONObject(body.string())) { SessionRecordingUploadUrlResponse(optString("url").ifEmpty { null }) }
    }
}
