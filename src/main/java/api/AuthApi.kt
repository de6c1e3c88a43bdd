package api

import app.network2.NetworkRequestTag
import com.cylanix.core.libs.accountsession.usecase.toResponseData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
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
        @Tag tag: NetworkRequestTag = NetworkRequestTag.DEFAULT,
    ): Response<ResponseBody>

    /**
     * Refreshes the session's permit: the session refresh with the permit's body, its answer read into a
     * success (the session's JSON) or an error (status and JSON body; an unreadable error body gives {}).
     */
    suspend fun refreshAccountPermit(productKey: String, body: RequestBody): AuthResponse {
        val data = refreshSession(productKey, body).toResponseData()
        return if (data.isSuccessful) {
            AuthResponse(data.body?.let { runCatching { JSONObject(it) }.getOrNull() }, null)
        } else {
            val errorBody = data.errorBody?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
            AuthResponse(null, ErrorResponse(data.code, errorBody, data))
        }
    }
}
