package com.cylanix.libs.geolocationsdk.featureflagging

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig

/**
 * The parts of a [GeolocationConfig] that outlive a user session: where the SDK's requests go and
 * for which product and region.
 */
data class SessionlessGeolocationConfig(
    val clientAuthToken: String,
    val environment: Environment,
    val country: Country,
    val appDomain: AppDomain,
)

fun GeolocationConfig.toSessionlessGeolocationConfig(): SessionlessGeolocationConfig =
    SessionlessGeolocationConfig(clientAuthToken, environment, country, appDomain)

/** The config again, with no user session. */
fun SessionlessGeolocationConfig.toGeolocationConfig(): GeolocationConfig =
    GeolocationConfig(clientAuthToken, environment, country, appDomain)
