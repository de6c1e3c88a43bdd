/*
 * Wraps a geolocation failure event as a GeoLocationResult whose equality, hashing and printed
 * form depend only on that failure.
 */
package app.geolocation.result

import com.cylanix.libs.location.domain.models.GeolocationEvent

class ContactSupport(val error: GeolocationEvent.GeolocationFailure) : GeoLocationResult {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ContactSupport -> return false
            error != other.error -> return false
        }
        return true
    }

    /**
     * Hashes only error, matching what equals compares.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "ContactSupport(error=$error)"
}
