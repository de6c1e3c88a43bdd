/*
 * Describes one region, with an app-update flag and product details keyed by string.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionData(
    val region: String,
    val regionName: String,
    val countryCode: String,
    val isAppUpdateRequired: Boolean,
    val productData: Map<String, ProductData>
)
