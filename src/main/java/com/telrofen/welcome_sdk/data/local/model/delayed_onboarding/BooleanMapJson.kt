/*
 * Converts a string-to-boolean map to a JSON object string and back. Null input gives null in both
 * directions.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

internal object BooleanMapJson {
    @JvmStatic
    fun fromJson(json: String?): Map<String, Boolean>? {
        return json?.let {
            val result = mutableMapOf<String, Boolean>()
            val jsonObject = JSONObject(json)
            jsonObject.keys().forEach { key ->
                // Empty keys are stored with a default value of false
                result[key] = if (key.isNotEmpty()) {
                    // The stored value is read as text, so only "true" in any letter case gives
                    // true. For example, {"a":"yes"} reads back as a=false.
                    jsonObject.getString(key).toBoolean()
                } else false
            }
            return result
        }
    }

    @JvmStatic
    fun toJson(map: Map<String, Boolean>?): String? {
        return map?.let {
            val json = JSONObject()
            map.entries.forEach {
                json.put(it.key, it.value)
            }
            json.toString()
        }
    }
}
