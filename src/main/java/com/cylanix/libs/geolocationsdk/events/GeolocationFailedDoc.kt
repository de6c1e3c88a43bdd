package com.cylanix.libs.geolocationsdk.events

/**
 * The class representing the Geolocation Failed notification
 * @property event Specific information about the event (e.g. errorMessage, errorCode)
 * @property region The region that was used to attempt the workflow
 * @property sessionId The session identifier
 */
data class GeolocationFailedDoc(
    val event: GeolocationFailedEvent,
    val region: String,
    val sessionId: String,
)
