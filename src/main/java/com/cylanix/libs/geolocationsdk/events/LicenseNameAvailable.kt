package com.cylanix.libs.geolocationsdk.events

/**
 * Event fired when a license name is provided across a session
 * 
 * @param licenseName The license name.
 * @param hasChanged Indicates whether the license name has changed.
 */
data class LicenseNameAvailable(
    val licenseName: String,
    val hasChanged: Boolean = false
)
