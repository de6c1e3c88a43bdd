/*
 * Declares a Retrofit GET for the current user, sending the auth token as a header, product as a
 * query and a request tag, returning the raw response.
 */
package app.api2

import app.network2.NetworkRequestTag
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Tag

interface UserApi {
    @GET("users/current")
    suspend fun fetchCurrentUser(@Header("X-Auth-Token") authToken: String, @Query("product") product: String, @Tag tag: NetworkRequestTag): Response<ResponseBody>
}
