package com.cylanix.libs.geolocationsdk.config

/**
 * Thrown when the geolocation config is read before the app has set one.
 */
class ConfigNotSetException : IllegalStateException("Geolocation config is not set")
