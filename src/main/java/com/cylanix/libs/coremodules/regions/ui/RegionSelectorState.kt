/*
 * Snapshot of the region picker: region list, chosen region, external-link request and
 * availability text.
 */
package com.cylanix.libs.coremodules.regions.ui

import com.cylanix.libs.coremodules.regions.data.RegionData
import kotlinx.collections.immutable.ImmutableList

data class RegionSelectorState(
    val regions: ImmutableList<RegionData>,
    val selectedRegion: String?,
    val shouldOpenExternalLink: Boolean,
    val bettingAvailabilityText: String,
)
