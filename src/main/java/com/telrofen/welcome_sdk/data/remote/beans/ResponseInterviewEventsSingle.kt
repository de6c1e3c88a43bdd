/*
 * Extracts an event id from a raw response body by parsing its JSON by hand.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class ResponseInterviewEventsSingle(val eventId: String){

    companion object{
        @JvmStatic
        fun fromJson(body: ResponseBody): ResponseInterviewEventsSingle {
            val json = body.string()
            val jsonObject = JSONObject(json)
            // optString returns an empty string instead of throwing when "id" is missing.
            val id = jsonObject.optString("id")
            return ResponseInterviewEventsSingle(
                eventId = id

            )
        }
    }
}
