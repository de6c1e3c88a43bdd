/*
 * Parameters for updating a chosen solution in a region and product area, which are reported as
 * nested log attributes under "requestData".
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

data class UpdateSolutionParametersFetchData(
    val region: String,
    val product: ProductArea,
    val solution: String,
    val identifier: String
) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> {
        // Region is logged under the key "state", and the product area is logged by its code.
        val requestData = mapOf(
            "state" to region,
            "product" to product.code,
            "solution" to solution,
            "identifier" to identifier
        )

        return mapOf("requestData" to requestData)
    }
}
