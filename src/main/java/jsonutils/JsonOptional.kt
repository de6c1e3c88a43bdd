package jsonutils

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a field of this object with [read], or null when the field is absent or of another type.
 */
fun JSONObject.optional(read: (JSONObject) -> Any?): Any? =
    try {
        read(this)
    } catch (e: JSONException) {
        null
    }
