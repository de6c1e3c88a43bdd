package com.cylanix.libs.geolocationsdk.velvetec

/**
 * Decides when retries of a failing geolocation stop: after [maxRetryCount] attempts.
 */
interface IGeolocationThresholdPolicy {
    val maxRetryCount: Int

    fun attempts(): Int

    fun hasReachedThreshold(): Boolean

    fun reset()
}
