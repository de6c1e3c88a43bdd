/*
 * Converts a string-to-float map to a JSON object string and back. Every key is kept, even when
 * its value is null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

internal object FloatMapJson {
    @JvmStatic
    fun toJson(map: Map<String, Float?>?): String? {
        return map?.let {
            val json = JSONObject()
            map.entries.forEach {
                val key = it.key
                val value = it.value
                if (value != null) {
                    json.put(key, value)
                } else {
                    // A null value is written as an empty string, which fromJson turns into 0, so
                    // {x=null} round-trips to {x=0.0}.
                    json.put(key, "")
                }
            }
            json.toString()
        }
    }

    @JvmStatic
    fun fromJson(json: String?): Map<String, Float>? {
        return json?.let {
            val result = mutableMapOf<String, Float>()
            // Malformed JSON text makes this constructor throw JSONException.
            val jsonObject = JSONObject(json)
            jsonObject.keys().forEach { key ->
                // Empty keys and empty (null) values are stored with a default value of 0
                result[key] = if (key.isNotEmpty() && jsonObject.getString(key).isNotEmpty()) {
                    // A non-numeric text value makes toFloat throw.
                    jsonObject.getString(key).toFloat()
                } else 0f
            }
            return result
        }
    }
}
