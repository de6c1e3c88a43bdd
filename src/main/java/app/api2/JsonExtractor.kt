package app.api2

import org.json.JSONObject

// Reads a field from the captured json; the receiver passed in is not used.
class JsonExtractor(val json: JSONObject, val kind: Int) : ((JSONObject) -> Any?) {
    override fun invoke(obj: JSONObject): Any? =
        when (kind) {
            // Throws JSONException when the captured json lacks the key or holds another type.
            0 -> json.getJSONObject("profile_avatar")
            else -> json.getString("last_accepted_version")
        }
}
