package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A value that the server decrypted (`omni/decrypt`). */
class DecryptResponse(val data: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): DecryptResponse = with(JSONObject(body.string())) { DecryptResponse(optString("data").ifEmpty { null }) }
    }
}
