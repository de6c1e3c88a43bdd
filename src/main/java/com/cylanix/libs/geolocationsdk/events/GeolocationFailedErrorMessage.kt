package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider

/**
 * The error message details of a failed geolocation
 * @param title The title for the error detail
 * @param message The message for the error detail
 * @param rule The rule for the error detail
 * @param retry The retry flag for the error detail
 */
data class GeolocationFailedErrorMessage(
    var title: String? = null,
    val message: String? = null,
    val rule: String? = null,
    val retry: Boolean? = null
) {
    /**
     * When manually converting to a raw JSON object
     * @return A JSON representation of this object
     */
    fun toJSON(): String {
        // Serializes the field values as they are at call time, so a title reassigned after
        // construction shows up in the output.
        return GsonProvider.simpleGsonInstance.toJson(this)
    }
}
