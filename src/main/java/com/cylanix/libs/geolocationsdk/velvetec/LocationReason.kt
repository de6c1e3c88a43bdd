/*
 * Reasons a location check is requested, each mapped to the label text reported with it.
 */
package com.cylanix.libs.geolocationsdk.velvetec

enum class LocationReason(val reason: String) {
    DEFAULT("Unknown"),
    DEFAULT_LOCATION_INVALID("Invalid Location"),
    SESSION_CHANGED("Login / Register"),
    REGION_CHANGED("Region Change"),
    SAME_SESSION("Login"),
    REFRESH("Renew Location"),
    GAME_LAUNCHED("Game Launch"),
    PERMISSIONS_SERVICES_CHANGE("Wager"),
    IP_CHANGED("IP Changed")
}
