package region.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** API to fetch region information */
interface RegionApi {
    /**
     * Retrieves region information based on the optional coordinates provided in the query and platform headers.
     *
     * @param latitude latitude coordinate
     * @param longitude longitude coordinate
     * @param country client country
     * @param product client product
     * @param clientVersion client version string
     * @param clientPlatform client platform name
     *
     * @return raw region response
     */
    @GET("fd-regions/region")
    suspend fun fetchRegion(
        @Query("lat") latitude: Double?,
        @Query("long") longitude: Double?,
        @Header("x-country") country: String,
        @Header("x-product") product: String,
        @Header("x-client-version") clientVersion: String,
        @Header("x-client-platform") clientPlatform: String,
    ): Response<ResponseBody>
}
