package com.cylanix.libs.coremodules.regions.ui

import com.cylanix.libs.coremodules.regions.data.RegionSelectorResponse
import kotlinx.coroutines.flow.update

/** What the user does on the region selector: picks a region ([RegionSelectedAction]) or asks for the outside link. */
sealed class RegionSelectorAction

/** The user's region is not listed: the selector hands over to the external link. */
object OpenExternalLinkAction : RegionSelectorAction()

/**
 * Applies [action]: a chosen region is stored in the state and handed to the launcher that waits on
 * [RegionUiChannels.channel]; the external link is flagged for the activity to open.
 */
fun com.cylanix.libs.coremodules.regions.RegionsViewModel.action(action: RegionSelectorAction) {
    when (action) {
        is RegionSelectedAction -> {
            mutableRegions.update { it.copy(selectedRegion = action.regionData.region) }
            @Suppress("UNCHECKED_CAST")
            (RegionUiChannels.channel as kotlinx.coroutines.channels.Channel<Any?>)
                .trySend(RegionSelectorResponse(action.regionData.region))
        }
        OpenExternalLinkAction -> mutableRegions.update { it.copy(shouldOpenExternalLink = true) }
    }
}
