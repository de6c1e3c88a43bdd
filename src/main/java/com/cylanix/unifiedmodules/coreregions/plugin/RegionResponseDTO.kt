/*
 * Holds an optional RegionResponse in one nullable field, kept intact by @Keep.
 */
package com.cylanix.unifiedmodules.coreregions.plugin

import androidx.annotation.Keep
import com.cylanix.libs.coremodules.regions.data.RegionResponse

@Keep
data class RegionResponseDTO(
        val regionResponse: RegionResponse?
)
