/*
 * Extends the geolocation callback with a failure variant that also carries a FlowIdentifier,
 * alongside the inherited locationFailure.
 */
package com.cylanix.libs.geolocationsdk

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

interface IWrappedGeolocationSdkCallback : IGeolocationSdkCallback {
    fun locationFailureWithFlowIdentifier(
        region: String?,
        product: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier
    )
}
