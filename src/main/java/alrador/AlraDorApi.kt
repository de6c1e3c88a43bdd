/*
 * Declares one Retrofit suspend GET that fetches a user's reality_check resource as a raw,
 * unparsed response.
 */
package alrador

import retrofit2.http.GET
import retrofit2.http.Path

import okhttp3.ResponseBody

import retrofit2.Response

interface AlraDorApi {
    @GET("/users/{userId}/reality_check")
    suspend fun getAlraDor(
        @Path("userId") userId: String,
    ): Response<ResponseBody>
}
