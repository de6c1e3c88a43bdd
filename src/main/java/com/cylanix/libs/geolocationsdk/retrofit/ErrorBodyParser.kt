/*
 * Gson deserializer that accepts an errors array, a nested error object or a flat error object,
 * and returns null when no usable error is found.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ErrorBodyParser : JsonDeserializer<ErrorBody> {

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ErrorBody? {

    return if (json == null || json.isJsonNull) {
      null
    } else if (json.asJsonObject.has("errors")) {
      // The parsed body is kept only when error finds a non-empty entry.
      GsonProvider.simpleGsonInstance.fromJson(json, ErrorBody::class.java)?.run {
        error?.let { this }
      }
    } else {
      var jsonToParse = json
      // When error_reason is present, error stays in place and is read as the message alternate.
      if (!json.asJsonObject.has("error_reason") && json.asJsonObject.has("error")) {
        jsonToParse = json.asJsonObject["error"]
      }
      val error = GsonProvider.simpleGsonInstance.fromJson(jsonToParse, Error::class.java)
      if (error == null || error.isEmpty()) {
        null
      } else {
        ErrorBody(arrayListOf(error))
      }
    }
  }
}
