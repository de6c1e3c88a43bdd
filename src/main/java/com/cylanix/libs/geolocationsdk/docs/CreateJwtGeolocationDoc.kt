/*
 * Models the createJwt response, parsed with the shared full Gson instance. The solution document
 * is accepted under geo_solution_doc, velvetec_base or radar.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Document that is returned by the createJwt call
 */
data class CreateJwtGeolocationDoc(
    var region: String? = null,
    var products: List<String>? = null,
    var solution: String? = null,

    @SerializedName("session_id")
    var sessionId: String? = null,

    @SerializedName("geolocation_status")
    var geolocationStatus: GeolocationStatus? = null,

    var jwt: String? = null,

    @SerializedName(
        value = "geo_solution_doc",
        alternate = ["velvetec_base", "radar" ]
    )
    var geoSolutionDoc: GeoSolutionDoc? = null
) {
    companion object {
        @JvmStatic
        fun parse(jsonString: String?): CreateJwtGeolocationDoc? {
            return try {
                GsonProvider.fullGsonInstance.fromJson(
                    jsonString,CreateJwtGeolocationDoc::class.java
                )
            } catch (e: Exception) {
               // Any parse failure, such as malformed JSON, yields null instead of throwing, so
               // callers must handle null.
               null
            }
        }
    }

    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    var calculatedExpiry: Date? = null
}
