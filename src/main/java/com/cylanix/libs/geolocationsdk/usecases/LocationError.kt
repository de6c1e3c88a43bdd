package com.cylanix.libs.geolocationsdk.usecases

/** The SDK's own codes for why a geolocation failed, as GeolocationFailedEvent carries them. */
enum class LocationError(val code: Int) {
    UNKNOWN(0),
    PERMISSIONS_DENIED(1),
    SERVICES_OFF(2),
    USER_UNAUTHORISED(3),
    CLIENT_DEPRECATED(4),
    SESSION_NONE(5),
    PROCESS_PACKET_FAIL(6),
    SUBMIT_PACKET_FAIL(7),
    SUBMIT_PACKET_FAIL_RETRIABLE(8),
    RETRY_THRESHOLD_HIT(9),
}
