package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The regions that the service runs in (`omni/getRegions`). */
class Regions(val regions: List<String>) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): Regions = with(JSONObject(body.string())) { Regions(List(optJSONArray("regions")?.length() ?: 0) { optJSONArray("regions")!!.optString(it) }) }
    }
}
