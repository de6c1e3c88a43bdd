/*
 * Carries the token, environment, country, app domain and optional session the SDK runs with, and
 * its fields can change after creation. isValid needs a non-blank token and, if a session exists,
 * a valid session, while toString prints a readable block.
 */
package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

data class GeolocationConfig(
    val clientAuthToken: String,
    var environment: Environment = Environment.Prod,
    var country: Country,
    var appDomain: AppDomain = AppDomain.Sportsbook("NJ"),
    var session: GeolocationSession? = null
) {
    /**
     * The explicit casts are needed because appDomain is a mutable property, which Kotlin cannot
     * smart-cast. Domains other than Sportsbook and Casino show only their class name.
     */
    private val appDomainDetails
        get() = when (appDomain) {
            is AppDomain.Sportsbook -> "Sportsbook / ${(appDomain as AppDomain.Sportsbook).region}"
            is AppDomain.Casino -> "Casino / ${(appDomain as AppDomain.Casino).region}"
            else -> appDomain::class.simpleName.toString()
        }

    /**
     * A null session does not make the config invalid.
     */
    fun isValid() = clientAuthToken.isNotBlank() && (session?.isValid ?: true)

    override fun toString(): String = """
            -----------------
            GeolocationConfig
            clientAuthToken: $clientAuthToken
            country: $country
            environment: ${environment::class.simpleName}
            appDomain: $appDomainDetails
            session: ($session)
            -----------------
        """.trimIndent()
}
