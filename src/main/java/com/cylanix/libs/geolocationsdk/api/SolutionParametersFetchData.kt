/*
 * Request data naming the supported solutions, region and product, with Gson field names, that
 * also exposes these values as nested log attributes.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.google.gson.annotations.SerializedName

data class SolutionParametersFetchData(
    @SerializedName("supported_solutions")
    val supportedSolutions: List<String>,
    @SerializedName("region")
    val region: String,
    @SerializedName("product")
    val product: String
) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> {
        // Solutions are flattened into one comma-joined string, for example ["a","b"] becomes
        // "a,b".
        val requestData = mapOf(
            "supported_solutions" to supportedSolutions.joinToString(separator = ","),
            "region" to region,
            "product" to product
        )

        return mapOf("requestData" to requestData)
    }
}
