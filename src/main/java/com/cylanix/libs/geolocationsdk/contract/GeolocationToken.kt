/*
 * Wraps a raw token string; toString yields the bare string, not data-class form.
 */
package com.cylanix.libs.geolocationsdk.contract

data class GeolocationToken(val rawValue: String) {
    override fun toString(): String = rawValue
}
