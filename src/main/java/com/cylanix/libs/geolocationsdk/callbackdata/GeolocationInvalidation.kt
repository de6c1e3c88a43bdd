package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * Reasons for which a geolocation can be invalidated, each with a machine-readable code and a
 * readable reason.
 */
enum class GeolocationInvalidation(
  val code: String,
  val reason: String,
) {
  /**
   * Codes are the entry names in lower case; reasons are the readable form.
   */
  IP_ADDRESS_CHANGED("ip_address_changed", "IP Address Changed"),
  EXPIRED_BEFORE_REFRESH("expired_before_refresh", "Expired before Refresh"),
}
