/*
 * Supplies the credentials AuthInterceptor sends: the client token from config, Base64-encoded for
 * Basic auth, and the user token from the current session; either one becomes an empty string when
 * its source throws.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import android.util.Base64
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

internal class AuthProvider(
  val sessionStore: IGeolocationSessionStore,
  private val configStore: IConfigStore
) : IAuthProvider {

  private fun base64ClientToken(): String {
    // The colon gives a user:password pair with an empty password, so token abc is encoded as
    // abc:.
    val clientString = "${clientToken()}:"
    return try {
      Base64.encode(clientString.toByteArray(), Base64.NO_WRAP).toString(Charsets.UTF_8)
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }

  override fun authToken(): String {
    return try {
      sessionStore.getSession().userAuthToken
    } catch (e: SessionNotSetException) {
      ""
    }
  }

  override fun basicAuthToken(): String {
    return base64ClientToken()
  }

  override fun clientToken(): String {
    return try {
      configStore.config.clientAuthToken
    } catch (e: Exception) {
      ""
    }
  }
}
