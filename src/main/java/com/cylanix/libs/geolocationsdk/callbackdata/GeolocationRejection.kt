package com.cylanix.libs.geolocationsdk.callbackdata

/**
 *  Details of a geolocation rejection: an error message and the troubleshooters that advise on
 *  steps to resolve the problem.
 */
data class GeolocationRejection(
  /**
   * A descriptive error message.
   */
  val message: String,
  /**
   * A sequential list of troubleshooting steps to attempt to resolve the problem.
   */
  val troubleshooters: List<Troubleshooter>,
) {
  /**
   * Unlike the generated data class form, the message is wrapped in quotes here.
   */
  override fun toString(): String =
    "GeolocationRejection(message='$message', troubleshooters=$troubleshooters)"
}
