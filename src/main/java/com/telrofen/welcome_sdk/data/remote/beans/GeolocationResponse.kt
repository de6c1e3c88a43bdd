package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The address that the server gave the sent location (`omni/add/geolocation`). */
class GeolocationResponse(val location: String?, val country: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): GeolocationResponse = with(JSONObject(body.string())) { GeolocationResponse(optString("location").ifEmpty { null }, optString("country").ifEmpty { null }) }
    }
}
