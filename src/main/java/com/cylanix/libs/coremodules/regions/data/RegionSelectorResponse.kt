/*
 * Carries the region the user picked on the selector screen, or null.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep

@Keep
data class RegionSelectorResponse(
    val selectedRegion: String?,
)
