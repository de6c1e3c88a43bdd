package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** Whether the server asks for the read data to be corrected, and whether that correction is done. */
class CorrectionState(val isEnabled: Boolean, val isCompleted: Boolean) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): CorrectionState = with(JSONObject(responseBody.string())) {
            CorrectionState(optBoolean("enabled"), optBoolean("completed"))
        }
    }
}
