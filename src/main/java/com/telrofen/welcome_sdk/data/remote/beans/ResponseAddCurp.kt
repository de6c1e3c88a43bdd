package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's check of a CURP (`omni/add/curp`). */
class ResponseAddCurp(val success: Boolean, val curp: String?, val error: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseAddCurp = with(JSONObject(body.string())) { ResponseAddCurp(optBoolean("success"), optString("curp").ifEmpty { null }, optString("error").ifEmpty { null }) }
    }
}
