package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import ef.f_2
import ef.k_2
import retrofit2.Call

/**
 * Retrofit interface to handle connection-info endpoints.
 */
internal interface IConnectionInfoApiClient {

  /**
   * Asks caches not to reuse a stored response, so every call reflects the current connection.
   */
  @k_2("Cache-Control: no-cache")
  @f_2("client/connection-info")
  fun getConnectionInfo(): Call<ConnectionInfoDoc>
}
