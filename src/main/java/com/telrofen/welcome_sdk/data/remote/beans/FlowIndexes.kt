package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The onboarding flows that the server holds, as id and name (`omni/onboarding/flow-indexes`). */
internal class FlowIndexes(val flowIndexes: List<FlowIndexItem>) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): FlowIndexes {
            val items = JSONObject(responseBody.string()).optJSONArray("flowIndexes")
            return FlowIndexes(List(items?.length() ?: 0) { i ->
                items!!.getJSONObject(i).let { FlowIndexItem(it.optString("id"), it.optString("name")) }
            })
        }
    }
}
