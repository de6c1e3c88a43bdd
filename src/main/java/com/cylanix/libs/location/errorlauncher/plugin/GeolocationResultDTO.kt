package com.cylanix.libs.location.errorlauncher.plugin

import androidx.annotation.Keep
import app.geolocation.result.GeoLocationResult

/**
 * Result message that the [GeolocationTroubleshooterPlugin] returns in the promise.
 *
 * @property result One of "SUCCESS", "USER_CANCELLED", "CONTACT_SUPPORT".
 */
@Keep
internal data class GeolocationResultDTO(
    val result: String,
    val geolocationTroubleshooter: GeoLocationResult,
)
