/*
 * Describes a legacy VelveTec license request as log attributes, nested under a single requestData
 * key, with region reported as state and product by its code.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

data class LegacyVelveTecLicenseFetchData(
    val refreshRequest: Boolean,
    val region: String?,
    val product: ProductArea,
) : IAttributeProvider {
    override fun getAttributes(): Map<String, Any> = mapOf("requestData" to mapOf(
            "state" to region,
            "product" to product.code,
            "refresh" to refreshRequest
        ))
}
