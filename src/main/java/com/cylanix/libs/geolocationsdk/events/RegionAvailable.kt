package com.cylanix.libs.geolocationsdk.events

/**
 * Event fired when the region is known for a session.
 * 
 * @param region The geolocation region.
 * @param hasChanged Indicates whether the region has changed.
 */
data class RegionAvailable(val region: String, val hasChanged: Boolean = false)
