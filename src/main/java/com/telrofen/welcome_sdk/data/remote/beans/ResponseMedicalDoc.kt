package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** What the server read from a medical insurance card (`omni/get/medical-ocr-data`); empty when nothing was sent. */
class ResponseMedicalDoc @JvmOverloads constructor(val member: String? = null, val provider: String? = null) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseMedicalDoc = with(JSONObject(body.string())) {
            ResponseMedicalDoc(optString("member").ifEmpty { null }, optString("provider").ifEmpty { null })
        }
    }
}
