package app.location

import com.cylanix.libs.location.domain.models.GeolocationEvent

/** What LocationEnforcer's event flow carries: a message, whose payload is a geolocation event. */
data class EventMessage(val message: Any)

data class EventPayload(val event: GeolocationEvent)
