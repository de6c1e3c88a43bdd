package api

import app.network2.NetworkRequestTag
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * The account service's session calls. Each returns the raw Response so callers read the status and
 * body themselves.
 */
interface AuthApi {

    /** Logs in with the credentials in the body (biometric log-in sends the stored ones). */
    @POST("sessions")
    suspend fun login(
        @Body body: RequestBody,
        @Header("X-Device-Marker") deviceMarker: String?,
        @Header("X-Location") location: String?,
        @Header("X-Installation-Id") installationId: String?,
        @Tag tag: NetworkRequestTag,
    ): Response<ResponseBody>

    /** Renews the session of the product from the tokens that the request carries. */
    @POST("sessions/refresh")
    suspend fun refreshSession(
        @Query("product") productKey: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>
}
