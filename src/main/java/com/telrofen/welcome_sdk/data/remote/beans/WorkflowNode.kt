package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A node of the session's workflow: the module that it runs. */
class WorkflowNode(val module: String?, val nodeId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): WorkflowNode = with(JSONObject(body.string())) { WorkflowNode(optString("module").ifEmpty { null }, optString("nodeId").ifEmpty { null }) }
    }
}
