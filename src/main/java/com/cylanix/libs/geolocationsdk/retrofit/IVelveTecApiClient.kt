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
import ef.a_2
import ef.f_2
import ef.o_2
import ef.p_2
import ef.s_2
import retrofit2.Call

/**
 * Retrofit interface to handle velvetec-endpoints.
 */
internal interface IVelveTecApiClient {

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
     * The geo packet goes through ellipsizeMiddle before it is added to the attributes. The other
     * fields, including userId and sessionId, go in unchanged.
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
      // Solution, userId and sessionId are dropped here, because the legacy body carries only the
      // packet, region and product.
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
     * Region is serialized under the JSON key "state" but logged under "region".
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
   * getNewLicense uses the same path template. The two calls differ only in their annotation and
   * the license body.
   */
  @f_2("velvetec/license/{region}/{product}")
  fun getLicense(
    @s_2("region") region: String,
    @s_2("product") product: String
  ): Call<VelveTecLicenseDoc>

  @o_2("velvetec/license/{region}/{product}")
  fun getNewLicense(
    @s_2("region") region: String,
    @s_2("product") product: String,
    @a_2 license: LegacyVelveTecLicenseBody
  ): Call<VelveTecLicenseDoc>

  @p_2("/geolocation/v1/initialization_parameters/update")
  fun putUpdateSolutionParameters(@a_2 solutionParameters: UpdateSolutionParametersBody): Call<UpdateSolutionParametersDoc>

  @o_2("geolocation/v1/jwt/create")
  fun postCreateJwt(@a_2 body: CreateJwtBody): Call<CreateJwtGeolocationDoc>

  @o_2("velvetec/submit")
  fun sendLocationData(@a_2 body: LegacyGeolocationDataBody): Call<LegacyVelveTecLocationDoc>
}
