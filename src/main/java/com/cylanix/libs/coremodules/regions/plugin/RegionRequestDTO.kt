/*
 * This is the Gson-parsed getRegion payload. @Keep keeps field names matching the JSON keys.
 */
package com.cylanix.libs.coremodules.regions.plugin

import androidx.annotation.Keep

@Keep
data class RegionRequestDTO(
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String,
    val clientVersion: String,
)
