/*
 * Retrofit GET to a full URL given per call, with the body streamed rather than buffered.
 */
package app.network3

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody

interface ResponseFetcher {
    @GET @Streaming
    suspend fun fetch(@Url url: String): ResponseBody?
}
