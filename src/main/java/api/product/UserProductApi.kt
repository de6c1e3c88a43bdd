/*
 * Declares a Retrofit call that fetches a user's product details for a jurisdiction, sending an
 * auth token header and a request tag with each call.
 */
package api.product

import app.network2.NetworkRequestTag
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Tag
import okhttp3.ResponseBody
import retrofit2.Response

interface UserProductApi {

    /**
     * The body comes back as raw ResponseBody, so callers parse it themselves.
     */
    @GET("users/{userId}/jurisdictions/{jurisdiction}/product/{product}")
    suspend fun getUserProductInfo(
        @Path("userId") userId: String,
        @Path("jurisdiction") jurisdiction: String?,
        @Path("product") product: String,
        @Header("X-Auth-Token") authToken: String,
        @Tag tag: NetworkRequestTag
    ): Response<ResponseBody>?
}
