package com.telrofen.welcome_sdk.commons.extensions

import org.json.JSONArray
import org.json.JSONObject

/** The array under [name], or an empty one where the object has none. */
fun JSONObject.jsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/** The same as [jsonArray], under the name that the eKYC answers use. */
fun JSONObject.readJsonArray(name: String): JSONArray = jsonArray(name)

/** Each object of the array through [transform], in order; entries that are no object are left out. */
fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> =
    (0 until length()).mapNotNull { optJSONObject(it) }.map(transform)
