/*
 * Internal value that groups license, session, region, product area and the geolocation start
 * event so they can be passed around as one object.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StartVelveTecGeolocation

/**
 * region is a raw String, while product uses the ProductArea type.
 */
internal data class FlowDataLicenseCriteriaMatcher(
    val licenseAvailable: LicenseAvailable,
    val region: String,
    val sessionData: SessionAvailable,
    val product: ProductArea,
    val attemptGeo: StartVelveTecGeolocation,
)
