/*
 * Declares one Retrofit GET call that returns connection info, with a header asking caches not to
 * answer from a stored copy.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.ConnectionInfoDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit interface to handle connection-info endpoints.
 */
internal interface IConnectionInfoApiClient {

  @Headers("Cache-Control: no-cache")
  @GET("client/connection-info")
  fun getConnectionInfo(): Call<ConnectionInfoDoc>
}
