package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The government registry's check of the document (`omni/process/government-validation`). */
class GovernmentValidation2(val success: Boolean, val status: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): GovernmentValidation2 = with(JSONObject(body.string())) { GovernmentValidation2(optBoolean("success"), optString("status").ifEmpty { null }) }
    }
}
