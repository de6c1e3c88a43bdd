package app.geolocation.result

/** What the troubleshooter screen shows for the last failure; a rejection with steps is a [GeolocationError]. */
interface GeolocationErrorType {
    /** No failure seen yet. */
    object None : GeolocationErrorType

    /** Location is off or not permitted: the user is sent to the location settings. */
    object LocationSettingsDisabled : GeolocationErrorType

    /** Nothing the user can do but contact support. */
    object ContactSupport : GeolocationErrorType

    data class Generic(val canRetry: Boolean) : GeolocationErrorType
}
