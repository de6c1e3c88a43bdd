package verification

import app.network2.NetworkRequestTag
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/** The account service's verification status of a user, for a product and jurisdiction. */
interface VerificationApi {
    @GET("users/{userId}/verification-status")
    suspend fun fetchVerificationStatus(
        @Header("X-Auth-Token") authToken: String,
        @Path("userId") userId: String,
        @Query("product") product: String,
        @Query("jurisdiction") jurisdiction: String?,
        @Tag tag: NetworkRequestTag,
    ): Response<ResponseBody>
}
