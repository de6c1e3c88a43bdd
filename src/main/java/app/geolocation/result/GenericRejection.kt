/*
 * A rejection holding troubleshooters and a retry flag, with data-class equality over both.
 */
package app.geolocation.result

data class GenericRejection(
    val troubleshooters: ArrayList<Troubleshooter>,
    val retry: Boolean,
) : GeolocationRejection
