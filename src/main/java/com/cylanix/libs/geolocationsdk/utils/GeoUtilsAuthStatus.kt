/*
 * The possible outcomes of checking an HTTP response for authorization.
 */
package com.cylanix.libs.geolocationsdk.utils

enum class GeoUtilsAuthStatus {
  AUTHORIZED,
  CLIENT_TOKEN_INVALID,
  USER_TOKEN_INVALID,
  UNAUTHORIZED,
}
