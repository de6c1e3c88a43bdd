package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface to handle geolocation endpoints.
 */
internal interface IGeoLocationApiClient {

  /**
   * Retrieves solution parameter data.
   */
  @GET("geolocation/v1/initialization_parameters")
  fun getSolutionParameters(
    @Query("supported_solutions") supportedSolutions: String,
    @Query("region") region: String,
    @Query("product") product: String,
  ): Call<SolutionParametersDoc>
}
