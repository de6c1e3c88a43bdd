/*
 * Fetches region data for a location or country code from the environment's region endpoint and
 * parses the JSON body into a RegionResponse. The base URL is written to the shared API holder
 * before the API is taken from it, so each call depends on that order. A failed HTTP status gives
 * null instead of a result.
 */
package com.cylanix.libs.coremodules.regions.domain

import android.util.Log
import region.api.RegionApiHolder
import com.cylanix.libs.coremodules.regions.data.ApiUrlConfiguration
import com.cylanix.libs.coremodules.regions.data.RegionResponse
import com.google.gson.Gson
import app.environment.EnvironmentType
import app.environment.ProductType

internal class GetRegionUseCase(private val gson: Gson) {

    suspend fun getRegion(
        latitude: Double?,
        longitude: Double?,
        countryCode: String?,
        productDomain: ProductType,
        jwt: String?,
        environment: EnvironmentType,
    ): RegionResponse? {
        RegionApiHolder.baseUrl = ApiUrlConfiguration.getUrl(
            environment = environment,
            productDomain = productDomain,
        )
        // A missing country or jwt is sent as an empty string; the jwt goes in the clientVersion
        // parameter and the product goes as its enum name.
        val regionResponse = RegionApiHolder.regionApiLazy.value.fetchRegion(
            latitude = latitude,
            longitude = longitude,
            country = countryCode.orEmpty(),
            product = productDomain.name,
            clientVersion = jwt.orEmpty(),
            clientPlatform = "ANDROID",
        )

        val gsonConverter = gson
        return if (regionResponse.isSuccessful) {
            // A successful response with no body also yields null; the body is read as one string
            // before parsing.
            regionResponse.body()?.string()?.let { regionResponseBody ->
                // A missing header counts as not restricted
                val restricted = regionResponse.headers()["country-code-restricted"].toBoolean()
                val response = gsonConverter.fromJson(regionResponseBody, RegionResponse::class.java)
                // The header value replaces whatever isCountryCodeRestricted the JSON body
                // carried.
                response.copy(isCountryCodeRestricted = restricted)
            }
        } else {
            // Non-successful statuses are logged and reported as null rather than thrown.
            Log.e(TAG, "Error getting regions: $regionResponse")
            null
        }
    }

    private companion object {
        private const val TAG = "GetRegionUseCase"
    }
}
