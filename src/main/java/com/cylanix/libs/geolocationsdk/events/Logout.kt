package com.cylanix.libs.geolocationsdk.events

/**
 * Event fired when the app's user logs out: pending geolocation work for that user stops.
 */
object Logout
