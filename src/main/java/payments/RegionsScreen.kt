package payments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.cylanix.libs.coremodules.regions.ui.OpenExternalLinkAction
import com.cylanix.libs.coremodules.regions.ui.RegionSelectedAction
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorAction
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorState
import compose.LocalThemeColors

/**
 * The region selector's screen: the region list on the theme's level-3 background; a chosen
 * region, or the "not listed" link (shown when [headerText] is given), becomes a [RegionSelectorAction].
 */
@Composable
fun RegionsScreen(
    regionsState: RegionSelectorState,
    onAction: (RegionSelectorAction) -> Unit,
    paddingValues: PaddingValues?,
    headerText: String?,
    countryCode: String?,
) {
    regions.RegionsScreen(
        backgroundColor = LocalThemeColors.current.level3,
        scrollState = rememberScrollState(),
        regionsState = regionsState,
        headerText = headerText,
        countryCode = countryCode.orEmpty(),
        onRegionSelected = { region -> onAction(region?.let(::RegionSelectedAction) ?: OpenExternalLinkAction) },
        paddingValues = paddingValues ?: PaddingValues(),
    )
}
