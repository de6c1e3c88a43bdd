/*
 * Intercepts each outgoing request to add a JSON content type, Basic client authorization and,
 * when a session exists, the user token. It then passes the response to the status checker and
 * posts the matching auth-failure event on the bus. The response is returned unchanged, so callers
 * still see a failed call while listeners react to the event.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.AuthFailed
import com.cylanix.libs.geolocationsdk.events.ClientAuthFailed
import com.cylanix.libs.geolocationsdk.events.UserAuthFailed
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
  private val bus: EventBusPublisher,
  private val provider: IAuthProvider,
  private val authChecker: GeoUtilsAuthStatusChecker
) :
  Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    // header() replaces any value the request already has under that name rather than adding a
    // second one.
    val requestBuilder = chain.request().newBuilder()
      .header("Content-Type", "application/json")
      .header("Authorization", "Basic ${provider.basicAuthToken()}")
    // The token header is added only when it is not blank; without a
    // session authToken() returns "".
    if (provider.authToken().isNotBlank()) {
      requestBuilder.header("X-Auth-Token", provider.authToken())
    }

    val response = chain.proceed(requestBuilder.build())

    when (authChecker.checkResponseAuthStatus(response)) {
      GeoUtilsAuthStatus.USER_TOKEN_INVALID -> {
        bus.post(UserAuthFailed)
      }
      GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> {
        bus.post(ClientAuthFailed)
      }
      GeoUtilsAuthStatus.UNAUTHORIZED -> {
        bus.post(AuthFailed)
      }
      else -> {
        // Do nothing
      }
    }

    return response
  }
}
