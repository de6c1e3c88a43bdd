package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's comparison of the selfie with the document's face (`omni/process/face`). */
class FaceMatchResponse(val existingUser: Boolean, val confidence: Double, val status: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FaceMatchResponse = with(JSONObject(body.string())) { FaceMatchResponse(optBoolean("existingUser"), optDouble("confidence", 0.0), optString("status").ifEmpty { null }) }
    }
}
