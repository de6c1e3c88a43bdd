/*
 * This is the Gson-parsed presentRegionSelector payload. @Keep keeps field names matching the JSON
 * keys.
 */
package com.cylanix.libs.coremodules.regions.plugin

import androidx.annotation.Keep
import com.cylanix.libs.coremodules.regions.data.RegionData

@Keep
data class RegionSelectorRequestDTO(
    val liveRegions: List<RegionData>,
    val countryCode: String,
    val externalUrl: String?,
)
