/*
 * Wraps a geolocation failure event as a GeoLocationResult. Since equals checks the class first,
 * it never equals a ContactSupport that wraps the same failure.
 */
package app.geolocation.result

import com.cylanix.libs.location.domain.models.GeolocationEvent

class UserCancelled(val error: GeolocationEvent.GeolocationFailure) : GeoLocationResult {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UserCancelled -> return false
            error != other.error -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "UserCancelled(error=$error)"
    }
}
