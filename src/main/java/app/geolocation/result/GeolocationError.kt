/*
 * Wraps a GeolocationRejection as a GeolocationErrorType and exposes it through a getter.
 * Equality, hashing and the printed form depend on that rejection alone.
 */
package app.geolocation.result

class GeolocationError(private val geolocationFailure: GeolocationRejection) : GeolocationErrorType {

    fun getGeolocationFailure(): GeolocationRejection = geolocationFailure

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is GeolocationError -> return false
            geolocationFailure != other.geolocationFailure -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return geolocationFailure.hashCode()
    }

    override fun toString(): String {
        // The printed label is Error, not the class name.
        return "Error(geolocationFailure=$geolocationFailure)"
    }
}
