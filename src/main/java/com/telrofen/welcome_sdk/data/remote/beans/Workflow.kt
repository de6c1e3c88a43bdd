/*
 * Parses a response body holding a "workflows" JSON array into a list of Workflow values, one for
 * each element, in array order. @Keep stops code shrinking from removing or renaming the class.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

@Keep
data class Workflow(
    val id: String,
    val createdAt: Int,
    val name: String,
    val numberOfSessions: Int,
    val rootNode: String,
    val active: Boolean,
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): List<Workflow> {
            // getJSONArray throws if "workflows" is absent or is not an array, so that key is
            // required.
            return JSONObject(responseBody.string()).let { jsonObject ->
                jsonObject.getJSONArray("workflows").let { workflowsArray ->
                    val workFlows = ArrayList<Workflow>()
                    // The range 0..<length is half-open, so an array with three elements gives
                    // indices 0, 1 and 2, and an empty array gives an empty list.
                    for (i in 0..<workflowsArray.length()) {
                        workflowsArray.getJSONObject(i).let { item ->
                            val active = item.getBoolean("active")
                            Workflow(
                                item.optString("id", ""),
                                item.optInt("createdAt"),
                                item.optString("name", ""),
                                item.optInt("numberOfSessions"),
                                item.optString("rootNode", ""),
                                active
                            )
                        }.let {
                            workFlows.add(it)
                        }
                    }
                    workFlows
                }
            }
        }
    }
}
