/*
 * Lists the informational events the SDK reports, each with its message text; every entry takes
 * the default INFO level because none passes a level.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class InfoEvent(
    override val eventName: String,
    override val logLevel: LogLevel = LogLevel.INFO
) : ILogEvent {
    CROSS_SELL("SDK has detected cross-sell"),
    SDK_RECEIVE_GEOPACKET("SDK received decrypted geopacket from API"),
    SDK_LOCATION_CACHE_INVALID("SDK Location cache invalid"),
    SDK_REQUEST_GEOLOCATION_FROM_VELVETEC("SDK requested geolocation from VelveTec"),
    INVALID_LICENSE("License invalid for request with another request in progress")
}
