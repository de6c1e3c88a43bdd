package app.api2

import app.network2.NetworkRequestTag
import ef.f_2
import ef.i_2
import ef.t_2
import ef.x_2
import okhttp3.ResponseBody
import retrofit2.Response

interface UserApi {
    /**
     * Returns the raw Response so callers can read the status and body themselves.
     */
    @f_2("users/current")
    suspend fun fetchCurrentUser(@i_2("X-Auth-Token") authToken: String, @t_2("product") product: String, @x_2 tag: NetworkRequestTag): Response<ResponseBody>
}
