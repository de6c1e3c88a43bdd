package com.cylanix.libs.geolocationsdk.store

/**
 * Thrown when the geolocation session is read before the app has set one.
 */
class SessionNotSetException : IllegalStateException("Geolocation session is not set")
