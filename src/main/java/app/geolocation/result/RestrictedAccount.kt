/*
 * A rejection carrying only troubleshooters, with data-class equality over that list.
 */
package app.geolocation.result

data class RestrictedAccount(val troubleshooters: ArrayList<Troubleshooter>) : GeolocationRejection
