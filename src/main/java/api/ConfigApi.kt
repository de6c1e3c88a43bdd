package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/** The config service's answer as the time-on-site report reads it. */
typealias ConfigResponse = msp.MSPConfigResponse

/** The MSP config service: the responsible-gaming flags, read raw so that the caller parses them (parsing.toConfigResponse). */
interface ConfigApi {
    @GET("flags/responsible-gaming")
    suspend fun fetchConfig(): Response<ResponseBody>
}
