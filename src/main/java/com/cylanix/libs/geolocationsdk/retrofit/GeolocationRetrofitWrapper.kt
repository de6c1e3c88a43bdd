/*
 * Holds Retrofit, creates service interfaces, and can clear pooled connections or rebuild with a
 * new base URL; services created earlier stay on the old instance.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit

data class GeolocationRetrofitWrapper(private var retrofit: Retrofit) : RetrofitWrapper {

  override fun <T> create(service: Class<T>): T = retrofit.create(service)

  override fun forceFreshConnection() {
    try {
      (retrofit.callFactory() as OkHttpClient).connectionPool.evictAll()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun resetBaseUrl(baseUrl: String) {

    retrofit = retrofit.newBuilder()
      .baseUrl(baseUrl)
      .build()
  }
}
