/*
 * Holds one product's live-region flag and its list of nearby live regions.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class ProductData(
    val isLiveRegion: Boolean,
    val nearbyLiveRegions: List<RegionData>
)
