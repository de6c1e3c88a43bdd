package configapi

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The account hub's configuration endpoint; each call names the whole URL. */
interface AccountHubApi {
    @GET
    suspend fun getConfig(@Url url: String?): Response<ResponseBody>
}
