package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The phone number that the session holds (`omni/get/phone`). */
class PhoneNumber(val phone: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): PhoneNumber = with(JSONObject(body.string())) { PhoneNumber(optString("phone").ifEmpty { null }) }
    }
}
