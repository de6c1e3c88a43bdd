package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's description of the session's workflow (`omni/workflow/info`). */
class ResponseWorkflowInfo(val autoCreateIdentityIfSuccessful: Boolean) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseWorkflowInfo =
            ResponseWorkflowInfo(JSONObject(responseBody.string()).optBoolean("autoCreateIdentityIfSuccessful"))
    }
}
