package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** An onboarding flow of the client (`omni/flow`). */
class Flow(val flowId: String?, val name: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): Flow = with(JSONObject(body.string())) { Flow(optString("flowId").ifEmpty { null }, optString("name").ifEmpty { null }) }
    }
}
