/*
 * Turns the server's geolocation_check answer into a LegacyVelveTecLocationDoc. It takes the first
 * array entry and decodes its geolocation_token with JWTHandler.splitAndDecode. It then reads the
 * decoded payload with the simple Gson instance and fills in the token, IP address, raw payload
 * object and product fields. Failures surface as exceptions, never as null.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LegacyVelveTecLocationDocParser : JsonDeserializer<LegacyVelveTecLocationDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LegacyVelveTecLocationDoc {
        // A missing geolocation_check key or an empty array leaves this null, so the token check
        // below then throws.
        val velveTecLocationJson = json?.asJsonObject?.get("geolocation_check")?.asJsonArray
            ?.firstOrNull()?.asJsonObject
        val jwtElement = velveTecLocationJson?.get("geolocation_token")?.asString
        val ipAddress = velveTecLocationJson?.get("ip_address")?.asString

        val jwtPayload = if (jwtElement?.isNotBlank() == true) {
            JWTHandler.splitAndDecode(jwtElement)
        } else {
            throw IllegalStateException("Null or Blank JWT token found")
        }

        // A token that decodes to null or blank text throws JsonParseException rather than
        // producing a document.
        return if (jwtPayload.isNullOrBlank())
            throw JsonParseException("Invalid response payload for location token")
        else {
            val legacyVelveTecLocationDoc =
                GsonProvider.simpleGsonInstance
                    .fromJson(jwtPayload, LegacyVelveTecLocationDoc::class.java)
            legacyVelveTecLocationDoc.apply {
                jwt = jwtElement
                this.ipAddress = ipAddress
                jsonLocationDoc = GsonProvider.simpleGsonInstance
                    .fromJson(jwtPayload, JsonObject::class.java)
                isStoredInDB = product == ProductArea.Casino.code
                crossSellFromProduct = product
                // The hosting product comes first, then the cross-sell products, without
                // duplicates: product "A" with products ["B","A"] gives ["A","B"], and a null
                // product leaves only the products list.
                allowableProducts = (
                    listOfNotNull(product) // ** The product that hosts cross-sell from its own location test
                        + products?.toList().orEmpty()
                    ).distinct()
            }
        }
    }
}
