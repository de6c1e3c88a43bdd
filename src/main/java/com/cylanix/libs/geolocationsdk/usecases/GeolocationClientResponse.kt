/*
 * Wraps any response object as an untyped event; data-class equality compares that wrapped object.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class GeolocationClientResponse(val responseEvent: Any)
