package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A combined consent to show the user (`omni/get/combined-consent`). */
class ResponseCombinedConsent(val languageConsentId: String?, val title: String?, val content: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseCombinedConsent = with(JSONObject(body.string())) { ResponseCombinedConsent(optString("languageConsentId").ifEmpty { null }, optString("title").ifEmpty { null }, optString("content").ifEmpty { null }) }
    }
}
