package api.product

import app.network2.NetworkRequestTag
import retrofit2.http.GET
import retrofit2.http.Header as HeaderParam
import retrofit2.http.Path as PathParam
import retrofit2.http.Tag as TagParam
import okhttp3.ResponseBody
import retrofit2.Response

interface UserProductApi {

    /**
     * Returns the raw, unparsed response body, and the response itself may be null, so callers
     * must check for null and decode the body.
     */
    @GET("users/{userId}/jurisdictions/{jurisdiction}/product/{product}")
    suspend fun getUserProductInfo(
        @PathParam("userId") userId: String,
        @PathParam("jurisdiction") jurisdiction: String?,
        @PathParam("product") product: String,
        @HeaderParam("X-Auth-Token") authToken: String,
        @TagParam tag: NetworkRequestTag
    ): Response<ResponseBody>?
}
