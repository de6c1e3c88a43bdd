/*
 * Two status outcomes, each holding its name as its string value.
 */
package com.cylanix.libs.geolocationsdk.docs

enum class GeolocationStatus(
    val value: String
) {
    PASS("PASS"),
    REJECTED("REJECTED")
}
