package com.cylanix.libs.geolocationsdk.events

/**
 * Enum class representing reasons of requesting a new license
 */
enum class LicenseRequestReason {
  /**
   * Declaration order fixes ordinals; add new reasons at the end.
   */
  UNKNOWN_LICENSE,
  NEW_LICENSE_EXPIRY,
  GC_LICENSE_UNAUTH,
  LOCAL_CACHE_EXPIRY,
  GC_LICENSE_EXPIRY,
  GC_LICENSE_INVALID,
  OLD_LICENSE_UNRECOGNISED
}
