package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The flow configuration of the session (`omni/flow`). */
class FlowConfigResponse(val flowId: String?, val name: String?, val prefillPhone: Boolean) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FlowConfigResponse = with(JSONObject(body.string())) { FlowConfigResponse(optString("flowId").ifEmpty { null }, optString("name").ifEmpty { null }, optBoolean("prefillPhone")) }
    }
}
