/*
 * Stages of location verification, from logged out to verified or error, with display text.
 */
package com.cylanix.libs.geolocationsdk.velvetec

enum class LocationStatus(val status: String) {
    LOGGED_OUT("logged out"),
    IN_PROGRESS("location verifying"),
    NOT_VERIFIED("location not verified"),
    VERIFIED("location verified"),
    ERROR("location error")
}
