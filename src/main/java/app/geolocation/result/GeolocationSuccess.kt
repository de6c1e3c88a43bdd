/*
 * Holds the token string from a geolocation success as a GeoLocationResult. Equality and hashing
 * compare the token only.
 */
package app.geolocation.result

class GeolocationSuccess(private val geolocationToken: String) : GeoLocationResult {

    fun getGeolocationToken() = geolocationToken

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is GeolocationSuccess -> return false
            geolocationToken != other.geolocationToken -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return geolocationToken.hashCode()
    }

    override fun toString(): String {
        // The printed form is labelled Success and includes the full token string.
        return "Success(geolocationToken=$geolocationToken)"
    }
}
