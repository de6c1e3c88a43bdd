package com.cylanix.libs.geolocationsdk.events

/**
 * Event fired when no successful JWT is found for a region, session and product.
 */
data class NoSuccessfulJWTFound(val region : String, val sessionId : String, val product : String)
