package com.cylanix.libs.geolocationsdk.contract

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * By default there is never a token, and an empty flow completes at once.
 */
interface IGeolocationSdk {
    /**
     * Get the geolocation token.
     * @return the geo token, if available.
     */
    suspend fun getGeolocationToken(): GeolocationToken? = null

    /**
     * An observable that emits geo token events when a new token is available or an old token has been invalidated.
     */
    val observableGeoTokenEvents: Flow<GeoTokenEvent>
        get() = flowOf()
}
