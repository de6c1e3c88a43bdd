/*
 * Declares Retrofit calls for licenses, solution parameter updates, JWT creation and legacy
 * location submission, plus the two request body types. CreateJwtBody is the body for
 * postCreateJwt and converts into a LegacyGeolocationDataBody for sendLocationData. The conversion
 * keeps region, product and geo packet but drops solution, user id and session id. Both bodies
 * supply log attributes under a "requestData" key, with the geo packet shortened by
 * ellipsizeMiddle.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseBody
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersBody
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Retrofit interface to handle velvetec-endpoints.
 */
interface IVelveTecApiClient {

  /**
   * Type for using with Gson to create json for JWT request.
   */
  data class CreateJwtBody(
    val region: String,
    val product: String,
    val solution: String,
    @SerializedName("geo_packet")
    val geoPacket: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_id")
    val sessionId: Long
  ) : IAttributeProvider {
    /**
     * Attribute keys are camel case (geopacket, userId, sessionId), unlike the snake_case JSON
     * names set by SerializedName.
     */
    override fun getAttributes(): Map<String, Any> = mapOf(
      "requestData" to mapOf(
        "region" to region,
        "product" to product,
        "solution" to solution,
        "geopacket" to geoPacket.ellipsizeMiddle(),
        "userId" to userId,
        "sessionId" to sessionId
      )
    )

    /**
     * Converts this JWT body into a [LegacyGeolocationDataBody] object for sending location data to
     * the legacy VelveTec endpoint.
     */
    fun toLegacyGeolocationDataBody(): LegacyGeolocationDataBody {
      // The geo packet is passed whole here; only the log attributes shorten it.
      return LegacyGeolocationDataBody(geopacket = geoPacket, region = region, product = product)
    }
  }

  /**
   * Type to hold request body for sending location data to the legacy velvetec service.
   */
  data class LegacyGeolocationDataBody(
    val geopacket: String,
    @SerializedName("state")
    val region: String,
    val product: String
  ) : IAttributeProvider {
    /**
     * Logs region under "region", even though it is sent in JSON as "state".
     */
    override fun getAttributes(): Map<String, Any> = mapOf(
      "requestData" to mapOf(
        "region" to region,
        "product" to product,
        "geopacket" to geopacket.ellipsizeMiddle()
      )
    )
  }

  /**
   * Uses the same path as getNewLicense; GET sends no body, while POST adds a
   * LegacyVelveTecLicenseBody. Both parse into VelveTecLicenseDoc.
   */
  @GET("velvetec/license/{region}/{product}")
  fun getLicense(
    @Path("region") region: String,
    @Path("product") product: String
  ): Call<VelveTecLicenseDoc>

  @POST("velvetec/license/{region}/{product}")
  fun getNewLicense(
    @Path("region") region: String,
    @Path("product") product: String,
    @Body license: LegacyVelveTecLicenseBody
  ): Call<VelveTecLicenseDoc>

  /**
   * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
   * segment in the base URL, unlike the other endpoints here.
   */
  @PUT("/geolocation/v1/initialization_parameters/update")
  fun putUpdateSolutionParameters(@Body solutionParameters: UpdateSolutionParametersBody): Call<UpdateSolutionParametersDoc>

  @POST("geolocation/v1/jwt/create")
  fun postCreateJwt(@Body body: CreateJwtBody): Call<CreateJwtGeolocationDoc>

  @POST("velvetec/submit")
  fun sendLocationData(@Body body: LegacyGeolocationDataBody): Call<LegacyVelveTecLocationDoc>
}
