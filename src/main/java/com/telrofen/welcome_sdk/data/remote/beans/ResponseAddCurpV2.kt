package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's check of a CURP with the person's data (`omni/add/curp/v2`). */
class ResponseAddCurpV2(val success: Boolean, val curp: String?, val name: String?, val error: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAddCurpV2 = with(JSONObject(body.string())) { ResponseAddCurpV2(optBoolean("success"), optString("curp").ifEmpty { null }, optString("name").ifEmpty { null }, optString("error").ifEmpty { null }) }
    }
}
