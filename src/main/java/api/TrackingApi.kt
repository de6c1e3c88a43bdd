package api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The MSP tracking service: the time-on-site report of the signed-in user (product, state and time in seconds). */
interface TrackingApi {
    @POST("activity")
    suspend fun track(@Body body: RequestBody): Response<ResponseBody>
}
