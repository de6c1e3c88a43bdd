/*
 * Internal holder of a session id, region and product as plain strings.
 */
package com.cylanix.libs.geolocationsdk.usecases

internal data class FlowDataFoundGeolocation(
    val sessionId: String,
    val region: String,
    val product: String,
)
