package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A face template for offline face login. */
class FaceTemplateResponse(val template: String?, val customerId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FaceTemplateResponse = with(JSONObject(body.string())) { FaceTemplateResponse(optString("template").ifEmpty { null }, optString("customerId").ifEmpty { null }) }
    }
}
