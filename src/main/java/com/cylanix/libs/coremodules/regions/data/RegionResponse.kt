/*
 * Region lookup result parsed by Gson; the restriction flag is filled in afterwards from a
 * response header.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionResponse(
    val userLocation: RegionData?,
    val nearestLiveRegion: String?,
    val liveRegions: List<RegionData>,
    val appStoreUrl: String?,
    val isCountryCodeRestricted: Boolean?,
)
