/*
 * Gson deserializer that checks a geolocation response before binding it: a null element, a
 * missing or blank "solution" string, or no block for that solution each raises
 * IllegalStateException; otherwise the whole object is parsed into CreateJwtGeolocationDoc.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class GeolocationDocParser : JsonDeserializer<CreateJwtGeolocationDoc> {

    /**
     * Checks that the response names a solution and carries a block for it, then parses the whole response
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CreateJwtGeolocationDoc? {
        val jsonObject = json?.asJsonObject ?: throw IllegalStateException("Null or Blank location found")
        val solution = jsonObject.get("solution")?.asString
        if (solution.isNullOrBlank()) {
            throw IllegalStateException("Null or Blank solution found")
        }
        // The block key is the solution value lowercased, so a solution of "Gps" needs a "gps"
        // key; the match is case-sensitive, so a "Gps" key alone fails.
        check(jsonObject.has(solution!!.lowercase())) { "Missing block for solution key: $solution" }
        return GsonProvider.simpleGsonInstance
            .fromJson(json, CreateJwtGeolocationDoc::class.java)
    }
}
