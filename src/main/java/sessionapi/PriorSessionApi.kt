package sessionapi

import app.network2.NetworkRequestTag
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Tag

/** The account service's record of the session before the current one. */
interface PriorSessionApi {

    /** The prior session of the user whose auth token is [authToken]; 401 when the token is not accepted. */
    @GET("sessions/prior-session")
    suspend fun fetchPriorSession(
        @Header("Authorization") authToken: String,
        @Tag tag: NetworkRequestTag,
    ): Response<ResponseBody>
}
