package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's check of an RFC tax id (`api/validate/rfc`). */
class ResponseValidateRfc(val valid: Boolean, val rfc: String?, val name: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseValidateRfc = with(JSONObject(body.string())) { ResponseValidateRfc(optBoolean("valid"), optString("rfc").ifEmpty { null }, optString("name").ifEmpty { null }) }
    }
}
