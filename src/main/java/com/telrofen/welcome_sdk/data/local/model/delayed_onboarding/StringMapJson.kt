/*
 * Converts a string-to-string map to a JSON object string, writing null values as empty strings.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

internal object StringMapJson {
    @JvmStatic
    fun toJson(map: Map<String, String?>?): String {
        // Unlike the other converters, a null map yields an empty string rather than null.
        if (map == null) return ""
        val json = JSONObject()
        map.entries.forEach {
            val key = it.key
            val value = it.value
            if (value != null) {
                json.put(key, value)
            } else {
                json.put(key, "")
            }
        }
        return json.toString()
    }
}
