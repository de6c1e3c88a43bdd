package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import ef.f_2
import ef.t_2
import retrofit2.Call

/**
 * Retrofit interface to handle geolocation endpoints.
 */
internal interface IGeoLocationApiClient {

  /**
   * Retrieves solution parameter data.
   */
  @f_2("geolocation/v1/initialization_parameters")
  fun getSolutionParameters(
    @t_2("supported_solutions") supportedSolutions: String,
    @t_2("region") region: String,
    @t_2("product") product: String,
  ): Call<SolutionParametersDoc>
}
