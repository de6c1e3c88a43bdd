package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The session's report (`omni/get/report`). */
class EventReportResponse(val reportUrl: String?, val success: Boolean) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): EventReportResponse = with(JSONObject(body.string())) { EventReportResponse(optString("reportUrl").ifEmpty { null }, optBoolean("success")) }
    }
}
