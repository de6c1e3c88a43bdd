package app.geolocation.result

/** A rejection that the troubleshooter shows with its list of steps ([GenericRejection], [RestrictedAccount]). */
interface GeolocationRejection
