/*
 * Describes a failed geolocation API call and flattens it into a single nested "failure" attribute
 * map.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.retrofit.ErrorBody
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

data class GeolocationAPIError(
    val code: Int?,
    val authStatus: GeoUtilsAuthStatus?,
    val error: ErrorBody?,
    val exception: Throwable?
) : IAttributeProvider {
    /**
     * The message comes from the first errors entry, else error.message; details come from that
     * entry's summary, else exception.toString(); authStatus is left out.
     */
    override fun getAttributes(): Map<String, Any?> = mapOf(
            "failure" to mapOf(
                "httpErrorCode" to code,
                "errorMessage" to (error?.errors?.firstOrNull()?.message ?: error?.error?.message),
                "errorDetails" to (error?.errors?.firstOrNull()?.summary ?: exception?.toString())
            )
        )
}
