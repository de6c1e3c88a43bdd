package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The client's onboarding flows (`omni/flow/get-all`). */
class FlowList(val flows: List<String>) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FlowList = with(JSONObject(body.string())) { FlowList(List(optJSONArray("flows")?.length() ?: 0) { optJSONArray("flows")!!.optJSONObject(it)?.optString("name") ?: "" }) }
    }
}
