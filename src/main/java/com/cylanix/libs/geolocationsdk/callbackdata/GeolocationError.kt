/*
 * Defines the SDK's error kinds as a sealed hierarchy in which each subtype fixes a numeric code,
 * and getAttributes reports that code under "errorCode". Most codes are constants, while Api
 * derives its code from the wrapped error's auth status. Some codes repeat across subtypes (700,
 * 703), so a code alone does not identify the subtype.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

sealed class GeolocationError(
  val code: Int,
) : IAttributeProvider {

  /**
   * Only the code is reported; payloads such as error, data or limit are left out.
   */
  override fun getAttributes(): Map<String, Any> {
    return mapOf(
      "errorCode" to code,
    )
  }

  object InProgress : GeolocationError(
    code = 0,
  )

  data class Api(
    val error: GeolocationAPIError,
  ) : GeolocationError(
    code = when (error.authStatus) {
      /**
       * A null status maps to 700, the same code as AUTHORIZED and LocationRequest. Because the
       * when is used as an expression, it must cover every GeoUtilsAuthStatus value.
       */
      null -> 700
      GeoUtilsAuthStatus.AUTHORIZED -> 700
      GeoUtilsAuthStatus.UNAUTHORIZED -> 703
      GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID -> 704
      GeoUtilsAuthStatus.USER_TOKEN_INVALID -> 714
    },
  )

  /**
   * This shares 703 with an Api error whose status is UNAUTHORIZED.
   */
  data class MissingData(
    val data: String,
  ) : GeolocationError(
    code = 703,
  )

  object LocationRequest : GeolocationError(
    code = 700,
  )

  object LocationPermissions : GeolocationError(
    code = 701,
  )

  object NoLocationServices : GeolocationError(
    code = 702,
  )

  /**
   * The code comes from the inner VelveTec error, or 600 when there is none, so it is not limited
   * to the fixed codes below.
   */
  class VelveTec(
    val error: VelveTecFailure,
  ) : GeolocationError(
    code = error.error?.code ?: 600,
  ) {
    override fun toString(): String = "VelveTec(error=$error)"
  }

  class ThresholdLimit(val limit: String) : GeolocationError(
    code = 713,
  ) {
    override fun toString(): String = "ThresholdLimit(limit='$limit')"
  }

  object ServerSentExpiredLicense : GeolocationError(
    code = 715,
  )

  object LocationSessionIDMismatch : GeolocationError(
    code = 716,
  )

  object SettingLicense : GeolocationError(
    code = 705,
  )

  /**
   * Unlike the data classes above, these are plain classes, so equality is by identity. toString
   * is overridden to show the wrapped error, which may be null.
   */
  class SubmitWithoutRetry(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 710,
  ) {
    override fun toString(): String = "SubmitWithoutRetry(error=$error)"
  }

  class Submit(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 711,
  ) {
    override fun toString(): String = "Submit(error=$error)"
  }

  class RefreshLicenseWithoutRetry(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 708,
  ) {
    override fun toString(): String = "RefreshLicenseWithoutRetry(error=$error)"
  }

  class RefreshLicense(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 709,
  ) {
    override fun toString(): String = "RefreshLicense(error=$error)"
  }

  class FetchLicenseWithoutRetry(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 706,
  ) {
    override fun toString(): String = "FetchLicenseWithoutRetry(error=$error)"
  }

  class FetchLicense(
    val error: GeolocationAPIError?,
  ) : GeolocationError(
    code = 707,
  ) {
    override fun toString(): String = "FetchLicense(error=$error)"
  }
}
