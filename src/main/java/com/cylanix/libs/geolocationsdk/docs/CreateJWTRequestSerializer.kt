/*
 * Gson serializer that turns a CreateJwtBody into a flat JSON object holding region, product,
 * solution, session id and user id. The geo packet is stored under a key chosen from the solution.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal class CreateJWTRequestSerializer : JsonSerializer<IVelveTecApiClient.CreateJwtBody> {
    override fun serialize(
        src: IVelveTecApiClient.CreateJwtBody?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // A null body gives an empty object rather than JSON null.
        if (src == null) return jsonObject

        jsonObject.addProperty("region", src.region)
        jsonObject.addProperty("product", src.product)
        jsonObject.addProperty("solution", src.solution)
        // The same geoPacket value goes under jwt for Radar and under geo_packet for every other
        // solution.
        jsonObject.addProperty(getRequestKeyForSolution(src.solution), src.geoPacket)
        jsonObject.addProperty("session_id", src.sessionId)
        jsonObject.addProperty("user_id", src.userId)

        return jsonObject
    }

    /**
     * Plain string equality, so any value that differs from Radar's key falls back to geo_packet.
     */
    private fun getRequestKeyForSolution(solution: String) : String {
        return if (solution == SupportedSolutions.Radar.solutionKey) {
            "jwt"
        } else {
            "geo_packet"
        }
    }
}
