/*
 * Wraps a GeoUtilsRetryCounter with a default limit of 3. Each hasReachedThreshold call that still
 * allows a retry increments the counter, so checking also uses up an attempt.
 */
package com.cylanix.libs.geolocationsdk.velvetec

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

data class GeolocationThresholdPolicy(
    override val maxRetryCount: Int = 3,
    val counter: GeoUtilsRetryCounter
) : IGeolocationThresholdPolicy {
    override fun attempts(): Int {
        return counter.attempt()
    }

    override fun hasReachedThreshold(): Boolean {
        return if (counter.canRetry(maxRetryCount)) {
            counter.inc()
            false
        } else {
            true
        }
    }

    override fun reset() {
        counter.reset()
    }
}
