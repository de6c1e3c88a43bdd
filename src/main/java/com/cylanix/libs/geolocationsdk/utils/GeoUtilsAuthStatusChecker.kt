/*
 * Maps an OkHttp response to a GeoUtilsAuthStatus using its status code and WWW-Authenticate
 * header.
 */
package com.cylanix.libs.geolocationsdk.utils

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import okhttp3.Response

class GeoUtilsAuthStatusChecker(val bus: EventBusPublisher) {
  fun checkResponseAuthStatus(
    response: Response?
  ): GeoUtilsAuthStatus {
    // A null response, or any code other than 401 (for example 403), counts as AUTHORIZED.
    if (response?.code == 401) {
      // Basic is checked first, so a header that names both schemes yields CLIENT_TOKEN_INVALID.
      if (response.header("WWW-Authenticate")?.contains("Basic") == true) {
        return GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID
      }
      if (response.header("WWW-Authenticate")?.contains("FDToken") == true) {
        return GeoUtilsAuthStatus.USER_TOKEN_INVALID
      }

      return GeoUtilsAuthStatus.UNAUTHORIZED
    }

    return GeoUtilsAuthStatus.AUTHORIZED
  }

  companion object {
    @JvmStatic
    fun create(
      bus: EventBusPublisher
    ) = GeoUtilsAuthStatusChecker(bus)
  }
}
