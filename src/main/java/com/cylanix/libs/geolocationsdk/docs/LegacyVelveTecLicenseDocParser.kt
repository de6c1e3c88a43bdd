package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class LegacyVelveTecLicenseDocParser : JsonDeserializer<VelveTecLicenseDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VelveTecLicenseDoc {
        // Only the first element of the "velvetec_license" array is parsed. A missing key or an
        // empty array throws.
        val license = json?.asJsonObject?.get("velvetec_license")?.asJsonArray?.firstOrNull()
            ?: throw IllegalStateException("Null or Blank license found")
        return GsonProvider.simpleGsonInstance.fromJson(license, VelveTecLicenseDoc::class.java)
    }
}
