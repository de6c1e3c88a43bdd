/*
 * A plain data holder of region, session id and product, with no flow identifier.
 */
package com.cylanix.libs.geolocationsdk.events

data class GeolocationAboutToExpire(val region: String, val sessionId: String, val product: String)
