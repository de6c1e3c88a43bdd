/*
 * Builds an AddResult from a JSON object, or returns null when none is given.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

data class AddResult(val classification: Boolean, val readability: Boolean) {
    companion object {
        fun fromJson(jsonObject: JSONObject?): AddResult? {
            jsonObject ?: return null
            // A missing key yields false through optBoolean.
            return AddResult(
                jsonObject.optBoolean("classification"),
                jsonObject.optBoolean("readability")
            )
        }
    }
}
