package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A consent text to show the user (`omni/consents`). */
class ConsentResponse(val consentId: String?, val title: String?, val content: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ConsentResponse = with(JSONObject(body.string())) { ConsentResponse(optString("consentId").ifEmpty { null }, optString("title").ifEmpty { null }, optString("content").ifEmpty { null }) }
    }
}
